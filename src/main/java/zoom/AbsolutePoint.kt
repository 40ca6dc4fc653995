package zoom

/**
 * AbsolutePoint maps absolute values disregarding the scale. AbsolutePoint maybe converted into [ScaledPoint] for a particular scale.
 *
 * @property x coordinate
 * @property y coordinate
 */
data class AbsolutePoint(var x: Float = 0f, var y: Float = 0f) {
    constructor(point: AbsolutePoint) : this(point.x, point.y)

    @Suppress("unused")
    fun set(x: Number = this.x, y: Number = this.y) {
        this.x = x.toFloat()
        this.y = y.toFloat()
    }

    fun set(p: AbsolutePoint) {
        this.set(p.x, p.y)
    }

    operator fun minus(absolutePoint: AbsolutePoint): AbsolutePoint = AbsolutePoint(x - absolutePoint.x, y - absolutePoint.y)

    operator fun unaryMinus(): AbsolutePoint = AbsolutePoint(-x, -y)

    operator fun plus(absolutePoint: AbsolutePoint): AbsolutePoint = AbsolutePoint(x + absolutePoint.x, y + absolutePoint.y)

    operator fun times(factor: Number): AbsolutePoint = AbsolutePoint(x * factor.toFloat(), y * factor.toFloat())

    /**
     * Fills and returns outPoint so callers can reuse one object, e.g. (10, 20) at scale 2 gives
     * (20, 40).
     */
    internal fun toScaled(scale: Float, outPoint: ScaledPoint = ScaledPoint(0f, 0f)): ScaledPoint {
        outPoint.set(x * scale, y * scale)
        return outPoint
    }
}
