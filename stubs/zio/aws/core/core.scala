// Stand-in for the package zio.aws.core, which no registry serves: only the members that the
// model classes call.
package zio.aws.core

import software.amazon.awssdk.core.util.{SdkAutoConstructList, SdkAutoConstructMap}
import zio.ZIO
import zio.prelude.data.Optional

final class BuilderHelper[T] {
  final case class BuilderOps[B](builder: B) {
    def optionallyWith[A](value: Optional[A])(f: B => A => B): B = value.fold(builder)(f(builder))
  }
}
object BuilderHelper {
  def apply[T]: BuilderHelper[T] = new BuilderHelper[T]
}

final case class AwsError(message: String)
object AwsError {
  def unwrapOptionField[A](name: String, field: Optional[A]): ZIO[Any, AwsError, A] =
    ZIO.fromOption(field.toOption).orElseFail(AwsError(s"Field $name is absent"))
}

package object internal {
  // The SDK returns an auto-constructed empty list or map for a field that was never set.
  def optionalFromNullable[A](value: A): Optional[A] = value match {
    case null | _: SdkAutoConstructList[_] | _: SdkAutoConstructMap[_, _] => Optional.Absent
    case _                                                               => Optional.Present(value)
  }
}
