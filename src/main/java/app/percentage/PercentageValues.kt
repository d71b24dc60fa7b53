package app.percentage

/**
 * A feature's rollout percentage as stored under "<feature>_percentage": the backend's
 * percentage ("be_value") and the SDK's sampled value ("sdk_value"), both in [0, 1].
 */
class PercentageValues {
    @JvmField
    var backendValue: Double = 0.0

    @JvmField
    var sdkValue: Double = 0.0
}
