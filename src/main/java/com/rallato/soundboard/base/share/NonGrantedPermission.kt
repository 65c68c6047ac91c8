/*
 * Exception whose message names the permission the user refused.
 */
package com.rallato.soundboard.base.share

class NonGrantedPermission(permission: String) : Exception("Non granted permission $permission")
