package app.common.lib.utils

import java.io.Serializable

/**
 * A string map that can be put in a Bundle or serialized whole.
 */
open class SerializableMap : Serializable {
    /**
     * LinkedHashMap keeps insertion order and is itself Serializable.
     */
    var map: MutableMap<String, String> = LinkedHashMap()
}
