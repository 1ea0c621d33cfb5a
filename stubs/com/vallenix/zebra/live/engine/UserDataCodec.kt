// Stand-in for the live engine's wire format (com.vallenix.zebra.live.engine): a user-data message
// is a JSON object whose "type" names its class; the other fields are the class's fields.
package com.vallenix.zebra.live.engine

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.Stroke
import com.vallenix.zebra.live.engine.conan.StrokeInfo
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import unnamed.RealTimeStroke
import unnamed.RealTimeStrokeHeader

object UserDataCodec {
    private val gson = Gson()
    private val classes: Map<Int, Class<out IUserData>> = mapOf(
        130001 to PageState::class.java,
        130100 to ActiveStage::class.java,
        130400 to StrokeInfo::class.java,
        130401 to Stroke::class.java,
        130403 to RealTimeStrokeHeader::class.java,
        130404 to RealTimeStroke::class.java,
        130600 to RoomInfo::class.java,
        130601 to RoomSnapshot::class.java,
        130602 to TeacherInfo::class.java,
    )

    /** The message, or null for a type the engine does not know. */
    fun decode(json: JsonObject): IUserData? =
        classes[json.get("type").asInt]?.let { gson.fromJson(json, it) }
}
