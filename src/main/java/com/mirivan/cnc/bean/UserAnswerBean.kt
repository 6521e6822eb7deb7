/*
 * Pairs an operationId string with a SerializableMap; both are required and neither may be null.
 */
package com.mirivan.cnc.bean

import app.common.lib.utils.SerializableMap

data class UserAnswerBean(var operationId: String, var serializableMap: SerializableMap)
