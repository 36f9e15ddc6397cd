package jp.co.lorrovia.presentation.scenes

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/*
 * Navigation and error helpers shared by the scene fragments. navigateTo moves only while the
 * controller is still on the given destination, so a repeated tap or a late callback after the
 * first navigation does nothing; a null controller (view gone) does nothing either.
 */

private fun navigateIfOn(navController: NavController?, currentId: Int, actionId: Int, args: Bundle?) {
    if (navController == null) return
    if (navController.currentDestination?.id == currentId) {
        navController.navigate(actionId, args)
    }
}

fun Fragment.navigateTo(navController: NavController?, currentId: Int, destId: Int) =
    navigateIfOn(navController, currentId, destId, null)

fun Fragment.navigateTo(navController: NavController?, currentId: Int, destId: Int, bundle: Bundle?) =
    navigateIfOn(navController, currentId, destId, bundle)

/*
 * The same call under the parameter names some callers use. The trailing unused parameter makes
 * these less specific than the two above, so a call without names picks one of those.
 */
@JvmName("navigateToDest")
fun Fragment.navigateTo(
    navController: NavController?,
    currentDestination: Int,
    targetDestination: Int,
    @Suppress("UNUSED_PARAMETER") byName: Unit = Unit
) = navigateIfOn(navController, currentDestination, targetDestination, null)

@JvmName("navigateToAction")
fun Fragment.navigateTo(
    navController: NavController?,
    currentDestId: Int,
    action: Int,
    args: Bundle?,
    @Suppress("UNUSED_PARAMETER") byName: Unit = Unit
) = navigateIfOn(navController, currentDestId, action, args)

@JvmName("navigateToScene")
fun Fragment.navigateTo(
    navController: NavController?,
    sceneId: Int,
    actionId: Int,
    arguments: Bundle?,
    @Suppress("UNUSED_PARAMETER") byName: Unit = Unit,
    @Suppress("UNUSED_PARAMETER") byName2: Unit = Unit
) = navigateIfOn(navController, sceneId, actionId, arguments)

@JvmName("navigateToDestination")
fun Fragment.navigateTo(
    navController: NavController?,
    destinationId: Int,
    actionId: Int,
    args: Bundle?,
    @Suppress("UNUSED_PARAMETER") byName: Unit = Unit,
    @Suppress("UNUSED_PARAMETER") byName2: Unit = Unit,
    @Suppress("UNUSED_PARAMETER") byName3: Unit = Unit
) = navigateIfOn(navController, destinationId, actionId, args)

@JvmName("navigateFragmentTo")
fun navigateTo(
    fragment: Fragment,
    navController: NavController?,
    fragmentActionId: Int,
    transitionActionId: Int,
    bundle: Bundle?
) = navigateIfOn(navController, fragmentActionId, transitionActionId, bundle)

/**
 * The network error dialog of the host ActivityBase.
 */
fun Fragment.showSimpleDialog() {
    if (this is BaseSceneFragment) {
        showSimpleDialog()
    } else {
        (activity as ActivityBase?)?.showNetworkError(null, null)
    }
}

/**
 * The shared error dialogs of BaseSceneFragment.handleError; other fragments get the system
 * error dialog of the host ActivityBase.
 */
fun Fragment.handleError(e: Throwable) {
    if (this is BaseSceneFragment) {
        handleError(e)
    } else {
        (activity as ActivityBase?)?.showSystemError(null, null)
    }
}

@JvmName("handleFragmentError")
fun handleError(fragment: Fragment, e: Throwable) = fragment.handleError(e)
