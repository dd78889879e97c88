/*
 * Stand-in for the Google Mobile Ads SDK's singletons that app.settings.Dependencies builds. The
 * ones built with a number serve several roles; [kind] is that number.
 */
package com.google.android.gms.internal.ads

class ia(@JvmField val kind: Int)

class z1_2(@JvmField val kind: Int)

class Yi(@JvmField val kind: Int, flags: Byte)

class Rd

class x6_2

class a8

class wd

class Be
