package selratra

import kotlinx.serialization.Serializable
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.util.BlockVector
import org.bukkit.util.Vector

/**
 * 좌표를 나타내는 데이터
 */
@Serializable
data class Coordinate(
    var x: Double,
    var y: Double,
    var z: Double
) {

    /**
     * 주어진 [world] 로 위치를 계산합니다.
     *
     * @param world 위치를 해석할 월드
     */
    fun toLocation(world: World) = Location(world, x, y, z)

    /**
     * 알맞는 벡터로 변환합니다.
     */
    fun toVector() = Vector(x, y, z)

    /**
     * 알맞는 블록 벡터로 변환합니다.
     */
    fun toBlockVector() = BlockVector(x, y, z)

    /**
     * Uses the format that from(string) parses back, e.g. Coordinate(1.0, 2.5, -3.0) gives
     * "1.0|2.5|-3.0".
     */
    override fun toString() = "$x|$y|$z"

    companion object {

        /**
         * 3개의 숫자들을 사용하여 좌표로 변환합니다.
         */
        fun of(x: Number, y: Number, z: Number) = Coordinate(x.toDouble(), y.toDouble(), z.toDouble())

        /**
         * [string] 을 파싱하여 알맞는 좌표로 변환합니다.
         */
        fun from(string: String): Coordinate {
            val split = string.split('|', limit = 3)
            return Coordinate(split[0].toDouble(), split[1].toDouble(), split[2].toDouble())
        }

        /**
         * 알맞는 좌표로 변환합니다.
         *
         * @param location 좌표로 변환하고자 하는 대상
         */
        fun from(location: Location) = Coordinate(location.x, location.y, location.z)

        /**
         * 알맞는 좌표로 변환합니다.
         *
         * @param vector 좌표로 변환하고자 하는 대상
         */
        fun from(vector: Vector) = Coordinate(vector.x, vector.y, vector.z)
    }
}
