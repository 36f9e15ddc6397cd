/*
 * Declares an empty object in the top-screen package with no members.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

object VelraLixTopStatics
