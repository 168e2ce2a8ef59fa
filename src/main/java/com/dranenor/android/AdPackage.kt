/*
 * Holds one ad package, meaning its video and an optional call-to-action, and writes it out as
 * nested JSON.
 */
package com.dranenor.android

import org.json.JSONException
import org.json.JSONObject

data class AdPackage(
    val packageId: String,
    val version: Int,
    val video: Video,
    val action: Action?
) {
    /**
     * This is true only when an action exists, is enabled and has a non-empty url. A null action
     * gives false through the safe call.
     */
    val hasCTA: Boolean get() = action?.enabled == true && !action.url.isNullOrEmpty()

    data class Video(val key: String, val mime: String, val cacheSeconds: Int)
    data class Action(val enabled: Boolean, val title: String?, val type: String?, val url: String?)

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("packageId", packageId)
            put("version", version)

            put("video", JSONObject().apply {
                put("key", video.key)
                put("mime", video.mime)
                put("cacheSeconds", video.cacheSeconds)
            })

            if (action != null) {
                put("action", JSONObject().apply {
                    put("enabled", action.enabled)
                    // A null title, type or url is passed as a plain null, which org.json treats
                    // as removing that key.
                    put("title", action.title)
                    put("type", action.type)
                    put("url", action.url)
                })
            } else {
                // A missing action is written as an explicit JSON null, so the "action" key is
                // still present.
                put("action", JSONObject.NULL)
            }
        }
    }
}
