/*
 * Declares an empty class t0_2 with no members or behaviour.
 */
package com.squareup.moshi

class t0_2
