/*
 * Raw three-argument Kotlin function type; invoke takes and returns plain Object.
 */
package app.functions;


public interface Function3
    extends kotlin.jvm.functions.Function3
{

    public abstract Object invoke(Object obj, Object obj1, Object obj2);
}
