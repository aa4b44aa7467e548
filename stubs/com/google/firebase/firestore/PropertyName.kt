// Stand-in for Firebase Firestore's PropertyName annotation (Firestore is not served here): names
// the document field a property maps to.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)
