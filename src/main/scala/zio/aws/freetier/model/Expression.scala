/*
 * Models a recursive boolean filter, where a node combines sub-expressions with and, or or not, or
 * holds dimension values, and converts it to and from the AWS SDK Expression. buildAwsValue turns
 * the Scala case class into an SDK object. wrap turns an SDK object back into a ReadOnly view, and
 * asEditable on that view returns a case class. asReadOnly goes through the SDK form, so each
 * conversion walks the whole tree.
 */
package zio.aws.freetier.model

import scala.jdk.CollectionConverters._
import zio.aws.core.BuilderHelper
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional

final case class Expression(
  and: Optional[Iterable[Expression]] = Optional.Absent,
  dimensions: Optional[DimensionValues] = Optional.Absent,
  not: Optional[Expression] = Optional.Absent,
  or: Optional[Iterable[Expression]] = Optional.Absent
) {
  def buildAwsValue(): software.amazon.awssdk.services.freetier.model.Expression =
    // Each optionallyWith sets a builder field only when its Optional is present, so absent fields
    // stay unset. The and and or lists are built element by element, recursing through
    // buildAwsValue, and then passed on as Java collections.
    Expression
      .zioAwsBuilderHelper
      .BuilderOps(Expression.zioAwsBuilderHelper.BuilderOps(Expression.zioAwsBuilderHelper.BuilderOps(Expression.zioAwsBuilderHelper.BuilderOps(software.amazon.awssdk.services.freetier.model.Expression.builder()).optionallyWith(and.map(value => value.map(value => value.buildAwsValue()).asJavaCollection))(_.and)).optionallyWith(dimensions.map(value => value.buildAwsValue()))(_.dimensions)).optionallyWith(not.map(value => value.buildAwsValue()))(_.not)).optionallyWith(or.map(value => value.map(value => value.buildAwsValue()).asJavaCollection))(_.or)
      .build()

  def asReadOnly: Expression.ReadOnly = Expression.wrap(buildAwsValue())
}
object Expression {
  /**
   * Shared by every buildAwsValue call; lazy, so it is created on first use.
   */
  private lazy val zioAwsBuilderHelper: BuilderHelper[software.amazon.awssdk.services.freetier.model.Expression] =
    BuilderHelper.apply

  trait ReadOnly {
    /**
     * Recurses into children, so a three-level tree is rebuilt as three levels of case classes.
     */
    def asEditable: zio.aws.freetier.model.Expression =
      zio.aws.freetier.model.Expression(and.map(value => value.map(item => item.asEditable)), dimensions.map(value => value.asEditable), not.map(value => value.asEditable), or.map(value => value.map(item => item.asEditable)))
    def and: Optional[List[Expression.ReadOnly]]
    def dimensions: Optional[DimensionValues.ReadOnly]
    def not: Optional[Expression.ReadOnly]
    def or: Optional[List[Expression.ReadOnly]]

    /**
     * Fails with an AwsError naming the field when it is Absent, instead of returning an Optional.
     */
    def getAnd: zio.ZIO[Any, zio.aws.core.AwsError, List[Expression.ReadOnly]] = zio.aws.core.AwsError.unwrapOptionField("and", and)

    def getDimensions: zio.ZIO[Any, zio.aws.core.AwsError, DimensionValues.ReadOnly] = zio.aws.core.AwsError.unwrapOptionField("dimensions", dimensions)

    def getNot: zio.ZIO[Any, zio.aws.core.AwsError, Expression.ReadOnly] = zio.aws.core.AwsError.unwrapOptionField("not", not)

    def getOr: zio.ZIO[Any, zio.aws.core.AwsError, List[Expression.ReadOnly]] = zio.aws.core.AwsError.unwrapOptionField("or", or)
  }

  final private class Wrapper(impl: software.amazon.awssdk.services.freetier.model.Expression) extends zio.aws.freetier.model.Expression.ReadOnly {
    /**
     * These are vals, so wrapping the root eagerly wraps every nested node; null SDK fields become
     * Absent.
     */
    override val and: Optional[List[Expression.ReadOnly]] = optionalFromNullable(impl.and()).map(value => value.asScala.map(item => zio.aws.freetier.model.Expression.wrap(item)).toList)
    override val dimensions: Optional[DimensionValues.ReadOnly] = optionalFromNullable(impl.dimensions()).map(value => DimensionValues.wrap(value))
    override val not: Optional[Expression.ReadOnly] = optionalFromNullable(impl.not()).map(value => zio.aws.freetier.model.Expression.wrap(value))
    override val or: Optional[List[Expression.ReadOnly]] = optionalFromNullable(impl.or()).map(value => value.asScala.map(item => zio.aws.freetier.model.Expression.wrap(item)).toList)
  }

  def wrap(impl: software.amazon.awssdk.services.freetier.model.Expression): Expression.ReadOnly = new Wrapper(impl)
}
