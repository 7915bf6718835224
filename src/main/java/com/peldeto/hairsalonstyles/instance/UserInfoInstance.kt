/*
 * Keeps a shared login flag in one lazily created instance, reached through getInstance().
 */
package com.peldeto.hairsalonstyles.instance

class UserInfoInstance {

    @JvmField
    var isLogin = false

    companion object {

        @Volatile
        private var instance: UserInfoInstance? = null

        @JvmStatic
        fun getInstance(): UserInfoInstance {
            // Double-checked locking: the volatile field and the second null check inside the lock
            // stop two threads from each creating an instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = UserInfoInstance()
                    }
                }
            }
            return instance!!
        }
    }

    fun onSignOut() {
        isLogin = false
    }


    fun getUserId(): String {
        return "admin"
    }

}
