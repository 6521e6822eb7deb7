package app.utils

import app.common.lib.utils.SerializableMap

/**
 * The user's homework answers, operation id to chosen option.
 */
class AnswerBuilder : SerializableMap() {
    /**
     * putAll overwrites entries whose ids already exist, so the later answer wins.
     */
    fun fill(answers: Map<String, String>) {
        map.putAll(answers)
    }
}
