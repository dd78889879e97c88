/*
 * Raw four-argument Kotlin function type; invoke takes and returns plain Object.
 */
package app.functions;


public interface Function4
    extends kotlin.jvm.functions.Function4
{

    public abstract Object invoke(Object obj, Object obj1, Object obj2, Object obj3);
}
