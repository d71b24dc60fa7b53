/*
 * Wraps a list of modal entries with an optional collection id and navigation list, extending
 * BaseResponse.
 */
package com.torlarel.app.dialog

import com.torlarel.app.model.BaseResponse
import com.torlarel.app.model.Navigation

data class ModalConfigData(
    val collection_id: String? =null,
    val modalData: List<ModalData>,
    val navigation: List<Navigation>? = null
) : BaseResponse()
