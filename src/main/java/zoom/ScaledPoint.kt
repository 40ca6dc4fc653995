/*
 * Holds mutable scaled coordinates. The arithmetic operators return new points, while set changes
 * this point in place. toAbsolute undoes AbsolutePoint.toScaled by dividing by the scale it
 * multiplied by.
 */
package zoom

/**
 * [ScaledPoint] keeps scaled coordinates. [ScaledPoint] maybe converted into [AbsolutePoint] according to the scale.
 */
data class ScaledPoint(var x: Float = 0.toFloat(), var y: Float = 0.toFloat()) {
    constructor(point: ScaledPoint) : this(point.x, point.y)

    @Suppress("unused")
    fun set(x: Number = this.x, y: Number = this.y) {
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    fun set(p: ScaledPoint) {
        set(p.x, p.y)
    }

    @Suppress("unused")
    operator fun minus(scaledPoint: ScaledPoint): ScaledPoint = ScaledPoint(x - scaledPoint.x, y - scaledPoint.y)

    @Suppress("unused")
    operator fun unaryMinus(): ScaledPoint = ScaledPoint(-x, -y)

    @Suppress("unused")
    operator fun plus(scaledPoint: ScaledPoint): ScaledPoint = ScaledPoint(x + scaledPoint.x, y + scaledPoint.y)

    @Suppress("unused")
    operator fun times(factor: Number): ScaledPoint = ScaledPoint(x * factor.toFloat(), y * factor.toFloat())

    /**
     * Fills the given outPoint and returns it, which lets a caller reuse one instance. For
     * example, (10, 4) at scale 2 gives (5, 2). A scale of 0 gives Infinity, or NaN for a zero
     * coordinate.
     */
    internal fun toAbsolute(scale: Float, outPoint: AbsolutePoint = AbsolutePoint(0f, 0f)): AbsolutePoint {
        outPoint.set(x / scale, y / scale)
        return outPoint
    }
}
