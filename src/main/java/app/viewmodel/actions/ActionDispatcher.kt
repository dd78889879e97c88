/*
 * Runs one of many small UI and view-model actions, chosen by the index given at construction,
 * against a receiver that most branches cast to the type they need. Instances are no-argument
 * functions, so a caller can hold an action and run it later through invoke. Most branches log an
 * analytics event, write a copied state, launch a coroutine in the view model's scope, or do
 * several of these, and then return Unit. Branches 0 to 2 return a Boolean about the calling
 * thread, and branch 26 returns a content-capture snapshot or null. Branch 8 walks a node tree and
 * a callback hash set, then resets the receiver's scheduling flag.
 */
package app.viewmodel.actions

import app.levelevents.LevelEventLogger
import dialogs.CalibrationAction
import compat.ViewCompatHelper
import capture.ContentCaptureHelper
import androidx.core.content.ContextCompat
import app.startup.UnhandledOutcomeException
import tree.LifecycleState
import tree.NodeHolder
import tree.ViewModelHolder
import tree.ViewTreeNode
import theme.ThemeAction
import app.theme.ThemeViewModel
import app.pager.OnboardingViewModel
import debug.DebugLog
import app.mivafen.CalibrationStatus
import app.dalledor.DalleDorViewModel
import app.dalledor.EmitStateJob
import app.billing.AboutViewModel
import app.billing.EmitPrimaryEventLambda
import app.billing.EmitQuaternaryEventLambda
import app.billing.EmitSecondaryEventLambda
import app.billing.EmitTertiaryEventLambda
import app.billing.QueryPurchasesLambda
import app.combinator.Node
import app.mivafen.CameraModuleState
import app.mivafen.HintResetCoroutine
import app.mivafen.MivaFenViewModel
import app.mivafen.StateMapping
import app.measurement.EventBundleBuilder
import app.paywall.ui.PackagePurchase
import app.paywall.ui.PaywallEffect
import app.paywall.ui.PaywallViewModel
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import node.NodeCallback
import node.NodeUtils
import backpress.ComponentActivityHelper
import common.AnalyticsLogger
import common.FocusableView
import contentcapture.ContentCaptureSnapshot
import kotlinx.coroutines.launch
import events.RequestReviewType

/**
 * index must match the receiver's runtime type for its branch: for example, an index from 3 to 7
 * with a receiver that is not an AboutViewModel fails its cast with ClassCastException.
 */
class ActionDispatcher(
    val index: Int,
    private val receiver: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // The result type depends on index: Boolean for 0 to 2, a snapshot or null for 26, and for
        // the final branch whatever resetFocus returns.
        return when (index) {
            0 -> {
                // True when the calling thread's name starts with this prefix; branch 1 makes the
                // same test with a different prefix.
                Thread.currentThread().name.startsWith("Firebase Background Thread #");
            }
            1 -> {
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #");
            }
            2 -> {
                // True when called off the main thread, because isCurrentThread compares the main
                // looper's thread with the caller.
                !Looper.getMainLooper().isCurrentThread;
            }
            3 -> {
                // Branches 3 to 7 share one shape: log the about-screen action with isPremium as
                // read from the state at this moment, then launch the matching lambda in
                // viewModelScope. The log call is synchronous, so it runs before the launched
                // lambda does.
                val receiver = receiver as AboutViewModel
                val isPremium = receiver.state.isPremium
                receiver.appInfoLogger.logAboutAction(isPremium, RequestReviewType.RATE_US);
                receiver.viewModelScope.launch { EmitSecondaryEventLambda(receiver).invoke() };
                Unit
            }
            4 -> {
                val receiver = receiver as AboutViewModel
                val isPremium = receiver.state.isPremium
                receiver.appInfoLogger.logAboutAction(isPremium, RequestReviewType.PRIVACY_POLICY);
                receiver.viewModelScope.launch { EmitPrimaryEventLambda(receiver).invoke() };
                Unit
            }
            5 -> {
                val receiver = receiver as AboutViewModel
                val isPremium = receiver.state.isPremium
                receiver.appInfoLogger.logAboutAction(isPremium, RequestReviewType.TERMS_OF_SERVICE);
                receiver.viewModelScope.launch { EmitQuaternaryEventLambda(receiver).invoke() };
                Unit
            }
            6 -> {
                val receiver = receiver as AboutViewModel
                val isPremium = receiver.state.isPremium
                receiver.appInfoLogger.logAboutAction(isPremium, RequestReviewType.PREMIUM_UPGRADE);
                receiver.viewModelScope.launch { EmitTertiaryEventLambda(receiver).invoke() };
                Unit
            }
            7 -> {
                val receiver = receiver as AboutViewModel
                val isPremium = receiver.state.isPremium
                receiver.appInfoLogger.logAboutAction(isPremium, RequestReviewType.MANAGE_SUBSCRIPTION);
                receiver.viewModelScope.launch { QueryPurchasesLambda(receiver).invoke() };
                Unit
            }
            8 -> {
                // get() may return null; in that case only the callback set is scanned before the
                // cleanup at the end.
                val receiver = receiver as ViewTreeNode
                val node = receiver.holderRef.get() as NodeHolder?;
                val holders = receiver.holders;
                val callbacks = receiver.callbacks;
                if (node != null) {
                    // A holder that is not attached skips all traversal but still reaches the
                    // cleanup below.
                    if (node.isAttached) {
                        // A holder already present in holders goes through onDetachNode and then
                        // onAttachNode, while a new one only gets onAttachNode.
                        if (holders.contains(node)) {
                            node.onDetachNode();
                        }
                        node.onAttachNode();
                        // An unattached coordinator is reported but does not stop the walk, which
                        // still starts from it.
                        if (!node.coordinator.isAttached) {
                            DebugLog.reportError("visitAncestors called on an unattached node");
                        }
                        // For the first chain, ancestor starts at the coordinator; for each later
                        // chain, it restarts at that chain's tail link.
                        var ancestor: Node? = node.coordinator;
                        var chain = NodeUtils.findChain(node);
                        var count = 0;
                        // The outer loop climbs chains through parent() until it returns null, and
                        // the inner loop follows child links from ancestor until one is null.
                        while (chain != null) {
                            val aggregateChildKindSet =
                                chain.nodeLinks.head.aggregateMask;
                            // When the head's aggregateMask shares no bit with 5120, the inner
                            // walk is skipped for that chain.
                            if ((aggregateChildKindSet and 5120) != 0) {
                                while (ancestor != null) {
                                    val kindSet = ancestor.kindMask;
                                    if ((kindSet and 5120) != 0) {
                                        // count rises only for nodes whose kindMask has the 1024
                                        // bit set, and it is not reset between chains.
                                        if ((kindSet and 1024) != 0) {
                                            count += 1;
                                        }
                                        if (ancestor is NodeCallback) {
                                            // Only ancestors that implement NodeCallback and are
                                            // also present in callbacks reach onDetach.
                                            if (callbacks.contains(ancestor as NodeCallback)) {
                                                if (count <= 1) {
                                                    (ancestor as NodeCallback).onDetach();
                                                    throw NullPointerException();
                                                }
                                                (ancestor as NodeCallback).onDetach();
                                                throw NullPointerException();
                                            }
                                        }
                                    }
                                    ancestor = ancestor.child;
                                }
                            }
                            chain = chain.parent();
                            // When the parent chain has no nodeLinks, ancestor becomes null, so
                            // the inner walk for that chain does not run even if its mask matches.
                            ancestor = if (chain != null) {
                                val links = chain.nodeLinks;
                                if (links != null) {
                                    links.tail;
                                } else {
                                    null;
                                };
                            } else {
                                null;
                            };
                        }
                        // Visit every occupied slot of the callback set.
                        val elements = callbacks.elements;
                        val metadata = callbacks.metadata;
                        // Each metadata word covers eight element slots, and lastIndex is the last
                        // word scanned; a metadata array shorter than two words means nothing is
                        // scanned.
                        val lastIndex = metadata.size - 2;
                        if (lastIndex >= 0) {
                            var index = 0;
                            while (true) {
                                var word = metadata[index];
                                // This whole-word test lets a word be skipped without checking its
                                // eight bytes one by one.
                                if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // slots is 8 for every word before lastIndex and 7 for the
                                    // last one. With lastIndex 2 at index 0, (0 - 2).inv() is 1
                                    // and 1 ushr 31 is 0; at index 2, (0).inv() is -1 and -1 ushr
                                    // 31 is 1.
                                    val slots = 8 - ((index - lastIndex).inv() ushr 31);
                                    for (i in 0 until slots) {
                                        // The low byte describes the current slot, and a value
                                        // below 128 marks it occupied. The element index is word
                                        // index times 8 plus byte position, so word 1, byte 3
                                        // gives element 11. shr 8 then moves to the next slot's
                                        // byte.
                                        if ((word and 255L) < 128L) {
                                            (elements[(index shl 3) + i] as NodeCallback).onDetach();
                                            throw NullPointerException();
                                        }
                                        word = word shr 8;
                                    }
                                    // Only the last word yields fewer than 8 slots, so this break
                                    // and the check at index == lastIndex both end the scan after
                                    // that word.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index += 1;
                            }
                        }
                    }
                } else {
                    // Visit every occupied slot of the callback set.
                    val elements = callbacks.elements;
                    // With no holder, only the callback set is scanned, using the same word and
                    // slot arithmetic as the attached path above.
                    val metadata = callbacks.metadata;
                    val lastIndex = metadata.size - 2;
                    if (lastIndex >= 0) {
                        var index = 0;
                        while (true) {
                            var word = metadata[index];
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slots = 8 - ((index - lastIndex).inv() ushr 31);
                                for (i in 0 until slots) {
                                    if ((word and 255L) < 128L) {
                                        (elements[(index shl 3) + i] as NodeCallback).onDetach();
                                        throw NullPointerException();
                                    }
                                    word = word shr 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index += 1;
                        }
                    }
                }
                // Every path that returns normally ends here: onCompleted runs first, then both
                // collections are emptied and isScheduled is set back to false.
                receiver.onCompleted.invoke();
                holders.clear();
                callbacks.clear();
                receiver.isScheduled = false;
                Unit
            }
            9 -> {
                val receiver = receiver as ViewModelHolder
                // onClear runs when there is no active node, or when the root's current state is
                // the Inactive object itself; === compares identity, not equals.
                if (receiver.activeNode == null || receiver.rootNode.currentState() === LifecycleState.Inactive) {
                    receiver.onClear.invoke();
                }
                Unit
            }
            10 -> {
                val receiver = receiver as DalleDorViewModel
                // With lock enabled, each call toggles currentOrientation: null becomes
                // lastOrientation, and any non-null value becomes null. With lock disabled, the
                // orientation is left as it is and EmitStateJob is launched instead.
                if (receiver.isLockEnabled) {
                    receiver.currentOrientation =
                        if (receiver.currentOrientation != null) null else receiver.lastOrientation;
                } else {
                    receiver.viewModelScope.launch { EmitStateJob(receiver).run() };
                }
                // isLocked mirrors whether currentOrientation is non-null after the toggle. For
                // example, currentOrientation null with lastOrientation set gives isLocked true
                // and variant lock_level below; with lastOrientation also null it stays false and
                // logs unlock_level.
                receiver.setState(
                    receiver.state.copy(
                        isLocked = if (receiver.currentOrientation != null) true else false,
                    )
                );
                val analytics = receiver.analytics;
                // The lock action is logged only when lock is enabled, using the isLocked value
                // just written.
                if (receiver.isLockEnabled) {
                    val locked = receiver.state.isLocked;
                    val bundle = Bundle();
                    val variant = if (locked) "lock_level" else "unlock_level";
                    bundle.putString("variant", variant);
                    analytics.firebaseAnalytics.logEvent("lock_level_action", bundle);
                }
                val loggedEvents = analytics.loggedEvents;
                // The name is added after logging, so lock_level_click is logged only while
                // loggedEvents lacks it, and later calls skip this block.
                if (!loggedEvents.contains("lock_level_click")) {
                    val builder = EventBundleBuilder(11, 0.toByte())
                    // premium_user is filled from isLockEnabled, as formatted by
                    // AnalyticsLogger.formatFlag.
                    val premiumValue = AnalyticsLogger.formatFlag(receiver.isLockEnabled);
                    builder.put("premium_user", premiumValue);
                    analytics.firebaseAnalytics.logEvent("lock_level_click", builder.bundle as Bundle);
                    loggedEvents.add("lock_level_click");
                }
                Unit
            }
            11 -> {
                val receiver = receiver as MivaFenViewModel
                val analytics = receiver.analytics
                val bundle = Bundle()
                // Branches 11 and 12 log the same event name and differ only in the status value
                // and in what they do to the UI.
                bundle.putString("status", "continue")
                analytics.firebaseAnalytics.logEvent("calibration_screen_action", bundle)
                receiver.toggleHint()
                Unit
            }
            12 -> {
                val receiver = receiver as MivaFenViewModel
                val analytics = receiver.analytics
                val bundle = Bundle()
                bundle.putString("status", "close")
                analytics.firebaseAnalytics.logEvent("calibration_screen_action", bundle)
                // Only showCalibrationDialog changes; the rest of the UI state is copied
                // unchanged.
                receiver.setUiState(receiver.getUiState().copy(showCalibrationDialog = false))
                Unit
            }
            13 -> {
                val receiver = receiver as MivaFenViewModel
                val request = receiver.getUiState().permissionDialogRequest
                // dialogIndex is -1 when no permission dialog is pending; otherwise the request's
                // ordinal selects an entry of calibrationStatusMap.
                val dialogIndex = if (request == null) -1 else StateMapping.calibrationStatusMap[request.ordinal]
                if (dialogIndex != -1) {
                    val statusAction = CalibrationAction.CANCEL
                    val helper: LevelEventLogger = receiver.analytics
                    // Mapped values 1 and 2 choose the logger method. Any other value, including
                    // 0, throws UnhandledOutcomeException before the request is cleared, leaving
                    // permissionDialogRequest set.
                    when (dialogIndex) {
                        1 -> {
                            helper.logPrimaryDialogAction(statusAction)
                        }

                        2 -> {
                            helper.logSecondaryDialogAction(statusAction)
                        }

                        else -> throw UnhandledOutcomeException()
                    }
                }
                // Clearing also happens when nothing was logged, so a call with no pending request
                // just writes a copy holding null.
                receiver.setUiState(receiver.getUiState().copy(permissionDialogRequest = null))
                Unit
            }
            14 -> {
                val receiver = receiver as MivaFenViewModel
                val request = receiver.getUiState().permissionDialogRequest
                // Same lookup and logging as branch 13, but with OPEN_SETTINGS as the action.
                val dialogIndex = if (request == null) -1 else StateMapping.calibrationStatusMap[request.ordinal]
                if (dialogIndex != -1) {
                    val statusAction = CalibrationAction.OPEN_SETTINGS
                    val helper: LevelEventLogger = receiver.analytics
                    when (dialogIndex) {
                        1 -> {
                            helper.logPrimaryDialogAction(statusAction)
                        }

                        2 -> {
                            helper.logSecondaryDialogAction(statusAction)
                        }

                        else -> throw UnhandledOutcomeException()
                    }
                }
                receiver.setUiState(receiver.getUiState().copy(permissionDialogRequest = null))
                // HintResetCoroutine is launched only after the request is cleared, so it starts
                // with no pending permission dialog in state.
                receiver.viewModelScope.launch(block = HintResetCoroutine(receiver, null))
                Unit
            }
            15 -> {
                val receiver = receiver as MivaFenViewModel
                val ctx = receiver.contextHolder.context
                val permissionResult = ContextCompat.checkSelfPermission(ctx, "android.permission.CAMERA")
                // checkSelfPermission returns 0, which is PackageManager.PERMISSION_GRANTED, when
                // the camera permission is held.
                val granted = permissionResult == 0
                val cameraOn = receiver.getUiState().cameraState == CameraModuleState.ON
                val analytics = receiver.analytics
                val bundle = Bundle()
                // status logs the state being switched to: a camera that is currently ON gives
                // off, and any other camera state gives on.
                val status = if (!cameraOn) "on" else "off"
                bundle.putString("status", status)
                bundle.putString("access", if (granted) "allow" else "deny")
                analytics.firebaseAnalytics.logEvent("background_camera_click", bundle)
                // The event is logged in both cases; without the permission, no camera request is
                // made and the Camera permission dialog is shown instead.
                if (granted) {
                    receiver.requestCameraAccess()
                } else {
                    receiver.showPermissionDialog(CalibrationStatus.Camera)
                }
                Unit
            }
            16 -> {
                val receiver = receiver as MivaFenViewModel
                // Flips isControlsMenuOpened; the state is read once for the copy and once for the
                // old flag.
                receiver.setUiState(
                    receiver.getUiState().copy(isControlsMenuOpened = !receiver.getUiState().isControlsMenuOpened)
                )
                Unit
            }
            17 -> {
                val receiver = receiver as MivaFenViewModel
                // Steps the angle by one from its current state value, so 10 becomes 11 here and 9
                // in branch 18; this branch applies no bound itself.
                receiver.setAngle(receiver.getUiState().angleScaleState.angle + 1)
                Unit
            }
            18 -> {
                val receiver = receiver as MivaFenViewModel
                receiver.setAngle(receiver.getUiState().angleScaleState.angle - 1)
                Unit
            }
            19 -> {
                val receiver = receiver as ThemeViewModel
                // Only launches ThemeAction; no state is changed here.
                receiver.viewModelScope.launch(block = ThemeAction(receiver, null));
                Unit
            }
            20 -> {
                val receiver = receiver as OnboardingViewModel
                // Branches 20 and 21 make the same call.
                receiver.onNextStep()
                Unit
            }
            21 -> {
                val receiver = receiver as OnboardingViewModel
                receiver.onNextStep()
                Unit
            }
            22 -> {
                val receiver = receiver as PaywallViewModel
                val selectedPackage = receiver.selectedPackage
                // No purchase starts when no package is selected. The package read here is the one
                // passed to PackagePurchase, so a later change to selectedPackage does not alter
                // the launched purchase.
                if (selectedPackage != null) {
                    receiver.viewModelScope.launch(block = PackagePurchase(receiver, selectedPackage, null));
                }
                Unit
            }
            23 -> {
                val receiver = receiver as PaywallViewModel
                // The state is written before PaywallEffect is launched, so the coroutine runs
                // with selectedPackage already null.
                val newState = receiver.getState().copy(selectedPackage = null)
                receiver.mutableState.value = newState
                receiver.viewModelScope.launch(block = PaywallEffect(receiver, null));
                Unit
            }
            24 -> {
                val receiver = receiver as ComponentActivityHelper
                // Branches 24 and 25 make the same call.
                receiver.dispatchBackPressed()
                Unit
            }
            25 -> {
                val receiver = receiver as ComponentActivityHelper
                receiver.dispatchBackPressed()
                Unit
            }
            26 -> {
                val receiver = receiver as View
                // Content capture is enabled on API 30 and above, whether or not a session is
                // found below.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatHelper.enableContentCapture(receiver)
                }
                // The result is a ContentCaptureSnapshot of the view and its session, or null
                // below API 29 or when the view has no session.
                if (Build.VERSION.SDK_INT >= 29) {
                    val session = ContentCaptureHelper.findSession(receiver)
                    if (session != null) {
                        ContentCaptureSnapshot(session, receiver)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            27 -> {
                val receiver = receiver as FocusableView
                // A view that is focused, or has focus anywhere in its tree, clears focus
                // directly.
                if (receiver.isFocused || receiver.hasFocus()) {
                    receiver.clearFocus()
                } else {
                    if (receiver.hasFocus()) {
                        val findFocus = receiver.findFocus()
                        if (findFocus != null) {
                            findFocus.clearFocus()
                        }
                        receiver.clearFocus()
                    }
                }
                Unit
            }
            else -> {
                // Every index outside 0 to 27, negative ones included, ends here, and the result
                // of resetFocus is returned as it is.
                val receiver = receiver as FocusableView
                receiver.resetFocus()
            }
        }
    }
}
