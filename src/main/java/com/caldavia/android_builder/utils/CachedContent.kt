/*
 * Caches event lists and their dates as Java-serialized files in the app's private files
 * directory, and also offers a connectivity check. A list is stored under the given filename and
 * its date under the same name plus "_date". saveData pairs with getData, and saveDate with
 * getDate, through that filename. Each delete call removes one of the two files.
 */
package com.caldavia.android_builder.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.caldavia.android_builder.modules.photoSlider.EventItem
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date

object CachedContent {

    fun saveData(filename: String, context: Context, data: ArrayList<EventItem>){
        val file = File(context.filesDir, filename)
        try {
            // Overwrites any earlier file; a failure is only printed, so the caller gets no sign
            // that the write did not happen.
            ObjectOutputStream(FileOutputStream(file)).use { oos -> oos.writeObject(data) }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun getData(filename: String, context: Context): ArrayList<EventItem>?{
        val file = File(context.filesDir, filename)
        return try {
            // A missing, unreadable or wrong-typed file makes this return null instead of
            // throwing.
            ObjectInputStream(FileInputStream(file)).use { ois -> ois.readObject() as ArrayList<EventItem> }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun saveDate(date: Date, filename: String, context: Context){
        val file = File(context.filesDir, filename + "_date")
        try {
            ObjectOutputStream(FileOutputStream(file)).use { oos -> oos.writeObject(date) }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun getDate(filename: String, context: Context): Date?{
        val file = File(context.filesDir, filename + "_date")
        return try {
            ObjectInputStream(FileInputStream(file)).use { ois -> ois.readObject() as Date }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun hasInternet(a: Context): Boolean {
        val connectivityManager = a
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Gives false when there is no active network or it is not connected.
        return activeNetwork?.isConnected == true
    }

    fun deleteDateCache(filename: String, context: Context){
        File(context.filesDir, filename + "_date").delete()
    }

    fun deleteCache(filename: String, context: Context){
        File(context.filesDir, filename).delete()
    }
}
