/*
 * Stand-in for AndroidX Navigation's destinations (navigation-common): NavDestination, NavGraph,
 * the route pattern a destination matches (NavDeepLink), its arguments and their NavTypes, and the
 * NavGraphBuilder. The app reads a destination's id part as Y, its parent as Z and a graph's nodes as d0.
 */
package androidx.navigation

import android.net.Uri
import android.os.Bundle
import app.measurement.s1_2
import app.nav.MissingKeyFilter

/** The id part of a destination; [a] is the id, [id] its real name. */
class NavDestinationImpl {
    @JvmField
    var a: Int = 0

    val id: Int get() = a
}

open class NavDestination(val navigatorName: String) {
    @JvmField
    val Y = NavDestinationImpl()

    /** The parent graph. */
    @JvmField
    var Z: NavGraph? = null

    val info: NavDestinationImpl get() = Y
    val id: Int get() = Y.a
    val parent: NavGraph? get() = Z

    private val _arguments = LinkedHashMap<String, NavArgument>()
    val arguments: Map<String, NavArgument> get() = _arguments
    private var routeDeepLink: NavDeepLink? = null

    /** Setting a route gives the destination its id and fails when a required argument has no place in it. */
    var route: String? = null
        set(value) {
            if (value == null) {
                Y.a = 0
                routeDeepLink = null
            } else {
                require(value.isNotBlank()) { "Cannot have an empty route" }
                val deepLink = NavDeepLink(value)
                val missing = arguments.filterValues { !it.isNullable && !it.isDefaultValuePresent }.keys
                    .filter(MissingKeyFilter(deepLink, 1))
                require(missing.isEmpty()) {
                    "Cannot set route \"$value\" for destination $this. Following required arguments are missing: $missing"
                }
                routeDeepLink = deepLink
                Y.a = createRoute(value).hashCode()
            }
            field = value
        }

    fun addArgument(argumentName: String, argument: NavArgument) {
        _arguments[argumentName] = argument
    }

    /** This destination and the arguments [route] gives it, or null when the route is not this one's. */
    open fun matchRoute(route: String): Pair<NavDestination, Bundle>? =
        routeDeepLink?.getMatchingArguments(route, arguments)?.let { this to it }

    override fun toString() = "${javaClass.simpleName}(0x${Integer.toHexString(id)}) route=$route"

    companion object {
        fun createRoute(route: String?): String = if (route != null) "android-app://androidx.navigation/$route" else ""

        /** The destination and its parents, innermost first. */
        val NavDestination.hierarchy: Sequence<NavDestination>
            get() = generateSequence(this) { it.parent }
    }
}

/** The child destinations of a graph; [b] is the start destination's id and [p] finds a node by id. */
class NavGraphImpl(private val graph: NavGraph) {
    @JvmField
    var b: Int = 0

    val nodes = LinkedHashMap<Int, NavDestination>()

    fun p(id: Int): NavDestination? = nodes[id] ?: graph.parent?.d0?.p(id)
}

/**
 * Any node is taken here; the library's addDestination rejects one with neither id nor route, one
 * sharing the graph's id or route, and one that already has a parent.
 */
open class NavGraph : NavDestination("navigation") {
    @JvmField
    val d0 = NavGraphImpl(this)

    val nodes: Map<Int, NavDestination> get() = d0.nodes
    val startDestinationId: Int get() = d0.b

    /**
     * Any route is taken here; the library rejects a blank start route or one equal to the graph's
     * own route.
     */
    var startDestinationRoute: String? = null
        set(value) {
            field = value
            d0.b = createRoute(value).hashCode()
        }

    fun addDestination(node: NavDestination) {
        d0.nodes[node.id] = node
        node.Z = this
    }

    fun findNode(id: Int): NavDestination? = d0.p(id)
    fun findNode(route: String): NavDestination? = d0.p(createRoute(route).hashCode())

    /**
     * Here the first child that matches wins, in the order added; the library ranks all matches,
     * the graph's own included, and takes the best.
     */
    override fun matchRoute(route: String): Pair<NavDestination, Bundle>? =
        nodes.values.firstNotNullOfOrNull { it.matchRoute(route) }
}

/** A route pattern such as `paywall/{source}/{exit}`: its placeholder names and the routes that fill them. */
class NavDeepLink(val uriPattern: String) {
    private val argumentsNames = ArrayList<String>()
    private val pattern: Regex

    init {
        val regex = StringBuilder("^")
        var last = 0
        for (match in Regex("\\{(.+?)\\}").findAll(uriPattern)) {
            argumentsNames.add(match.groupValues[1])
            regex.append(Regex.escape(uriPattern.substring(last, match.range.first))).append("([^/]+?)")
            last = match.range.last + 1
        }
        pattern = Regex(regex.append(Regex.escape(uriPattern.substring(last))).append("$").toString())
    }

    /** The placeholder names. */
    fun keys(): List<String> = argumentsNames

    /** The values [route] puts in the placeholders, parsed by their arguments' types; null when it does not match. */
    fun getMatchingArguments(route: String, arguments: Map<String, NavArgument>): Bundle? {
        val match = pattern.matchEntire(route) ?: return null
        val bundle = Bundle()
        argumentsNames.forEachIndexed { index, name ->
            val type = arguments[name]?.type ?: NavType.StringType
            try {
                type.parseAndPut(bundle, name, Uri.decode(match.groupValues[index + 1]))
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        return bundle
    }
}

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract val name: String
    abstract fun put(bundle: Bundle, key: String, value: T)
    abstract operator fun get(bundle: Bundle, key: String): T?
    abstract fun parseValue(value: String): T

    fun parseAndPut(bundle: Bundle, key: String, value: String): T = parseValue(value).also { put(bundle, key, it) }

    override fun toString() = name

    companion object {
        @JvmField
        val StringType: NavType<String?> = object : NavType<String?>(true) {
            override val name = "string"
            override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
            override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)
            override fun parseValue(value: String): String? = if (value == "null") null else value
        }

        @JvmField
        val BoolType: NavType<Boolean> = object : NavType<Boolean>(false) {
            override val name = "boolean"
            override fun put(bundle: Bundle, key: String, value: Boolean) = bundle.putBoolean(key, value)
            override fun get(bundle: Bundle, key: String): Boolean = bundle.getBoolean(key)
            override fun parseValue(value: String): Boolean = when (value) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
            }
        }
    }
}

class NavArgument(
    val type: NavType<*>,
    val isNullable: Boolean = false,
    val defaultValue: Any? = null,
    val isDefaultValuePresent: Boolean = false
)

class NamedNavArgument(val name: String, val argument: NavArgument) {
    operator fun component1() = name
    operator fun component2() = argument
}

/** NavArgumentBuilder: [X] is the NavArgument.Builder whose Y the caller sets to the argument's type. */
class NavArgumentBuilder {
    @JvmField
    val X: Any? = s1_2(10, 0)
}

/** Collects the destinations of a graph whose start is [startDestination]. */
open class NavGraphBuilder(val provider: NavigatorProvider, val startDestination: String, val route: String?) {
    private val destinations = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        destinations.add(destination)
    }

    fun build(): NavGraph = NavGraph().also { graph ->
        destinations.forEach(graph::addDestination)
        graph.route = route
        graph.startDestinationRoute = startDestination
    }
}
