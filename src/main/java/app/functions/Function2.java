/*
 * Two-argument Kotlin function type whose parameters and result are all Object.
 */
package app.functions;


public interface Function2
    extends kotlin.jvm.functions.Function2<Object, Object, Object>
{

    public abstract Object invoke(Object obj, Object obj1);
}
