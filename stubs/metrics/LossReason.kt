/* Stand-in for datatransport's LogEventDropped.Reason; only the reason the uploader reports is here. */
package metrics

enum class LossReason { INVALID_PAYLOD }
