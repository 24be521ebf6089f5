/*
 * Unit tests for an Expression tree made of a dimension leaf, and an And of that leaf with its
 * negation. They check which fields the SDK form sets or leaves unset, and how ReadOnly getters
 * succeed or fail. They also check that round trips through either form keep equality.
 */
package zio.aws.freetier.model

import org.junit.Assert._
import org.junit.Test
import software.amazon.awssdk.services.freetier.model.{Dimension, MatchOption}
import zio.{Exit, Runtime, Unsafe, ZIO}
import zio.aws.core.AwsError
import zio.prelude.data.Optional

class ExpressionTest {
  private val service = DimensionValues(Dimension.SERVICE, List("EC2"), List(MatchOption.EQUALS))
  private val leaf = Expression(dimensions = Optional.Present(service))
  private val expression = Expression(and = Optional.Present(List(leaf, Expression(not = Optional.Present(leaf)))))

  /**
   * Runs the effect synchronously on the default runtime and returns its Exit, so success and
   * failure values can be compared directly.
   */
  private def run[A](effect: ZIO[Any, AwsError, A]): Exit[AwsError, A] =
    Unsafe.unsafe(implicit unsafe => Runtime.default.unsafe.run(effect))

  @Test def buildSetsNestedFieldsAndLeavesAbsentOnesUnset(): Unit = {
    val sdk = expression.buildAwsValue()
    // Element 1 of the And list is the Not node, so not().dimensions() reaches the shared leaf; or
    // and not were never set on the top node.
    assertEquals(Dimension.SERVICE, sdk.and().get(1).not().dimensions().key())
    assertFalse(sdk.hasOr)
    assertNull(sdk.not())
  }

  @Test def wrapGivesPresentAndAbsentFields(): Unit = {
    val readOnly = Expression.wrap(expression.buildAwsValue())
    assertEquals(Optional.Absent, readOnly.or)
    assertEquals(Optional.Present(List("EC2")), readOnly.and.flatMap(_(1).not).flatMap(_.dimensions).map(_.values))
    // An explicitly present empty list stays Present through asReadOnly, so empty is not treated
    // as absent here.
    assertEquals(Optional.Present(Nil), Expression(or = Optional.Present(Nil)).asReadOnly.or)
  }

  @Test def gettersSucceedOrFailNamingTheField(): Unit = {
    val readOnly = expression.asReadOnly
    assertEquals(Exit.succeed(service), run(readOnly.getAnd.flatMap(_.head.getDimensions).map(_.asEditable)))
    // A missing field fails with an AwsError whose message names the field.
    assertEquals(Exit.fail(AwsError("Field or is absent")), run(readOnly.getOr))
  }

  @Test def asEditableConvertsTheWholeTreeBack(): Unit = {
    assertEquals(expression, expression.asReadOnly.asEditable)
    val sdk = expression.buildAwsValue()
    // Compared as SDK objects, since the wrapped view rebuilds its lists but must still produce an
    // equal SDK value.
    assertEquals(sdk, Expression.wrap(sdk).asEditable.buildAwsValue())
  }
}
