/*
 * Callback contract that receives an Android Bundle together with a string.
 */
package app.events;

import android.os.Bundle;

public interface BundleCallback
{
    public abstract void accept(Bundle bundle, String s);
}
