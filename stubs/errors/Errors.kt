/* Kotlin's NoWhenBranchMatchedException under the merged name the files import (see app.startup.UnhandledOutcomeException). */
package errors

typealias UnhandledOutcomeException = app.startup.UnhandledOutcomeException
