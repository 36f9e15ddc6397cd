// Stand-in for firebase-dynamic-links-ktx, which no registry serves: the `Firebase.dynamicLinks`
// entry point to the stand-in FirebaseDynamicLinks beside it.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
