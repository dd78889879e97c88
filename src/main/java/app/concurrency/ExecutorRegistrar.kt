/*
 * Supplies executor-backed dispatchers: create looks up an Executor in the component container
 * under one of four qualifiers and wraps it in an ExecutorDispatcher. Each companion instance
 * fixes a variant: 0 for Background, 1 for Lite, 2 for Blocking and 3 for Ui. The container
 * resolves the qualified Executor each time create is called.
 */
package app.concurrency

import app.components.InstanceFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import app.dispatch.ExecutorDispatcher
import app.qualifiers.Background
import app.qualifiers.Blocking
import app.qualifiers.Lite
import app.qualifiers.Ui

import java.util.concurrent.Executor

class ExecutorRegistrar(
    val variant: Int,
) : InstanceFactory {
    companion object {
        @JvmField
        val backgroundExecutor = ExecutorRegistrar(0)

        @JvmField
        val liteExecutor = ExecutorRegistrar(1)

        @JvmField
        val blockingExecutor = ExecutorRegistrar(2)

        @JvmField
        val uiExecutor = ExecutorRegistrar(3)
    }

    override fun create(
        container: ComponentContainer,
    ): Any {
        // Any variant other than 0, 1 or 2 falls through to the Ui executor, so
        // ExecutorRegistrar(7) behaves like uiExecutor.
        return when (variant) {
            0 -> ExecutorDispatcher(
                container.get(
                    Qualified(
                        Background::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
            )
            1 -> ExecutorDispatcher(
                container.get(
                    Qualified(
                        Lite::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
            )
            2 -> ExecutorDispatcher(
                container.get(
                    Qualified(
                        Blocking::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
            )
            else -> ExecutorDispatcher(
                container.get(
                    Qualified(
                        Ui::class.java,
                        Executor::class.java,
                    ),
                ) as Executor
            )
        }
    }
}
