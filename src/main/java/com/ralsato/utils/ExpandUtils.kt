/*
 * Extension helpers for media and UI work: turning path strings into Files or Uris, finding or
 * creating MediaStore rows for image and video files, drawing bitmaps onto a Canvas, showing or
 * hiding the soft keyboard, and reaching an adapter's item view. The string-to-Uri path goes
 * through toFile and getImageContentUri when the string is a storage path, so a context is needed
 * only in that case. The drawCanvas overloads fall back on one another, so a null destination
 * rectangle ends in a plain draw at the origin.
 */
package com.ralsato.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.File

fun String.toFile() = File(this)

fun String.toUri(context: Context? = null): Uri? {
    return if (startsWith("file://") || startsWith("content://"))
        Uri.parse(this)
    else if (startsWith("/storage") && context != null) {
        this.toFile().getImageContentUri(context)
    } else {
        null
    }
}

fun File.getImageContentUri(context: Context): Uri? {
    val filePath = this.absolutePath
    // Looks up the images table for a row whose DATA column equals this file's absolute path,
    // asking only for its _ID.
    val cursor = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.ImageColumns._ID), MediaStore.Images.Media.DATA + "=? ",
        arrayOf(filePath), null
    )
    // On a match the Uri is the images collection with the row id appended, e.g. id 42 gives the
    // collection Uri followed by /42; the cursor is closed before returning.
    if (cursor != null && cursor.moveToFirst()) {
        val id = cursor!!.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        cursor.close()
        val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return Uri.withAppendedPath(baseUri, "" + id)
    } else {
        // With no matching row, a new row holding just the path is inserted for an existing file
        // and the insert's Uri is returned; a missing file gives null.
        cursor?.close()
        return if (this.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            null
        }
    }
}

/**
 * Same lookup-then-insert steps as getImageContentUri, but against the video collection.
 */
fun File.getVideoContentUri(context: Context): Uri? {
    val filePath = this.absolutePath
    val cursor = context.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Video.Media._ID),
        MediaStore.Video.Media.DATA + "=? ",
        arrayOf(filePath),
        null
    )
    return if (cursor != null && cursor.moveToFirst()) {
        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        cursor.close()
        val baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        Uri.withAppendedPath(baseUri, "" + id)
    } else {
        cursor?.close()
        if (this.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, filePath)
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            null
        }
    }
}

fun Bitmap.drawCanvas(canvas: Canvas, matrix: Matrix, paint: Paint?) {
    canvas.drawBitmap(this, matrix, paint)
}

/**
 * A null destination rectangle ignores src and draws the whole bitmap at (0, 0).
 */
fun Bitmap.drawCanvas(canvas: Canvas, src: Rect?, dstRect: RectF?, paint: Paint?) {
    if (dstRect != null) {
        canvas.drawBitmap(this, src, dstRect, paint)
    } else {
        this.drawCanvas(canvas, paint)
    }
}

fun Bitmap.drawCanvas(canvas: Canvas, paint: Paint?) {
    canvas.drawBitmap(this, 0f, 0f, paint)
}

fun Bitmap.drawCanvas(canvas: Canvas, left: Float, top: Float, paint: Paint?) {
    canvas.drawBitmap(this, left, top, paint)
}

fun View.showSoftInput() {
    this.requestFocus()
    // Focus is requested at once, while the keyboard request is posted to the view's queue and
    // runs 200 ms later.
    this.postDelayed(Runnable {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, 0)
    }, 200)
}

fun View.hideSoftInput() {
    this.clearFocus()
    // The keyboard is hidden using this view's window token, after the view gives up focus.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.setEndCursor() {
    // Places the cursor after the last character; an empty field is left unchanged.
    if (text.isNotEmpty()) {
        setSelection(this.text.length)
    }
}

fun BaseQuickAdapter<*, *>.getViewByPosition(position: Int): View? {
    // Uses the layout position, so the result is null when the adapter has no RecyclerView or no
    // holder is laid out at that position.
    val holder = recyclerView?.findViewHolderForLayoutPosition(position) as BaseViewHolder?
    return holder?.itemView
}
