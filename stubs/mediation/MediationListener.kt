/* Stand-in for the Google Mobile Ads SDK's mediation listener type (MediationNativeListener). */
package mediation

interface MediationListener
