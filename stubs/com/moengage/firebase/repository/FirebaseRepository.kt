// Stand-in for the MoEngage Firebase module's FirebaseRepository (not served here).
package com.moengage.firebase.repository

class FirebaseRepository(private val localRepository: LocalRepository) {
    fun getFeatureStatus() = localRepository.getFeatureStatus()
    fun getPushToken() = localRepository.getPushToken()
    fun savePushToken(token: String) = localRepository.savePushToken(token)
}
