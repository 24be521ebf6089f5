/*
 * Converts a dimension filter between an immutable Scala case class and the SDK model.
 * buildAwsValue copies the key, values and match options into an SDK builder. wrap exposes an SDK
 * instance as a ReadOnly view, and asEditable turns that view back into the case class.
 */
package zio.aws.freetier.model

import scala.jdk.CollectionConverters._
import software.amazon.awssdk.services.freetier.model.{Dimension, MatchOption}

final case class DimensionValues(key: Dimension, values: Iterable[String], matchOptions: Iterable[MatchOption]) {
  /**
   * All three fields are always set, so an empty Iterable becomes an empty list on the SDK object
   * rather than an unset field.
   */
  def buildAwsValue(): software.amazon.awssdk.services.freetier.model.DimensionValues =
    software.amazon.awssdk.services.freetier.model.DimensionValues.builder().key(key).values(values.asJavaCollection).matchOptions(matchOptions.asJavaCollection).build()
}
object DimensionValues {
  trait ReadOnly {
    /**
     * Builds a new case class from the current accessors; for a Wrapper these are the lists copied
     * when it was created.
     */
    def asEditable: zio.aws.freetier.model.DimensionValues = zio.aws.freetier.model.DimensionValues(key, values, matchOptions)
    def key: Dimension
    def values: List[String]
    def matchOptions: List[MatchOption]
  }

  final private class Wrapper(impl: software.amazon.awssdk.services.freetier.model.DimensionValues) extends zio.aws.freetier.model.DimensionValues.ReadOnly {
    /**
     * Declared as vals, so the SDK lists are copied into Scala lists once, when wrap is called,
     * not on each access.
     */
    override val key: Dimension = impl.key()
    override val values: List[String] = impl.values().asScala.toList
    override val matchOptions: List[MatchOption] = impl.matchOptions().asScala.toList
  }

  def wrap(impl: software.amazon.awssdk.services.freetier.model.DimensionValues): DimensionValues.ReadOnly = new Wrapper(impl)
}
