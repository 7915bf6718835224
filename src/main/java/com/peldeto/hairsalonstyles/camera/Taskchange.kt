/*
 * Adapts an ML Kit face task to a task of FirebaseVisionFace wrappers. Status, exception and
 * listener calls are forwarded to the wrapped task, and only success values are converted. At
 * every callback or getResult call, each Face is wrapped in a new FirebaseVisionFace list, so two
 * reads never return the same wrapper objects.
 */
package com.peldeto.hairsalonstyles.camera

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import java.util.concurrent.Executor

class Taskchange(private val base: Task<List<Face>>) : Task<List<@JvmSuppressWildcards FirebaseVisionFace>>() {
    /**
     * Each add method registers on the wrapped task but returns this wrapper, so chained calls
     * keep the converted type.
     */
    override fun addOnFailureListener(listener: OnFailureListener): Task<List<FirebaseVisionFace>> {
        base.addOnFailureListener(listener)
        return this
    }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<List<FirebaseVisionFace>> {
        base.addOnFailureListener(executor, listener)
        return this
    }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<List<FirebaseVisionFace>> {
        base.addOnFailureListener(activity, listener)
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in List<FirebaseVisionFace>>): Task<List<FirebaseVisionFace>> {
        // Wrapping happens inside the callback, once per listener, when the wrapped task succeeds.
        base.addOnSuccessListener { listener.onSuccess(it.map { FirebaseVisionFace(it) }.toMutableList()) }
        return this
    }

    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in List<FirebaseVisionFace>>
    ): Task<List<FirebaseVisionFace>> {
        base.addOnSuccessListener(executor) {
            listener.onSuccess(
                it.map { FirebaseVisionFace(it) }.toMutableList())
        }
        return this
    }

    override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in List<FirebaseVisionFace>>
    ): Task<List<FirebaseVisionFace>> {
        base.addOnSuccessListener(activity) {
            listener.onSuccess(
                it.map { FirebaseVisionFace(it) }.toMutableList())
        }
        return this
    }

    override fun isSuccessful(): Boolean {
        return base.isSuccessful
    }

    override fun isCanceled(): Boolean {
        return base.isCanceled
    }

    override fun isComplete(): Boolean {
        return base.isComplete
    }

    /**
     * Reading the wrapped task's result throws if that task is not complete or has failed;
     * otherwise faces map one to one, in order.
     */
    override fun getResult(): List<FirebaseVisionFace> {
        return base.result.map { FirebaseVisionFace(it) }.toMutableList()
    }

    /**
     * If the wrapped task failed with an exception of exceptionType, that exception is thrown as
     * it is instead of a wrapped one.
     */
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): List<FirebaseVisionFace> {
        return base.getResult(exceptionType).map { FirebaseVisionFace(it) }.toMutableList()
    }

    override fun getException(): Exception? {
        return base.exception
    }

}
