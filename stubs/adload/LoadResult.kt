/* Stand-in for the Google Mobile Ads SDK's ad load result type. */
package adload

open class LoadResult
