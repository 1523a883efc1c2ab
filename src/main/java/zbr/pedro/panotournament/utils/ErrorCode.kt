package zbr.pedro.panotournament.utils

/**
 * Each code string is unique; storage errors use the 100 range and image picker errors use the 200
 * range.
 */
enum class ErrorCode(val code: String) {
    ERROR_CODE_STORAGE_DEFAULT("#ERROR-100"),
    ERROR_CODE_STORAGE_CREATE_DIRECTORY("#ERROR-101"),
    ERROR_CODE_STORAGE_PATH_NULL("#ERROR-102"),
    ERROR_CODE_STORAGE_THUMBMAIL_IO("#ERROR-103"),
    ERROR_CODE_STORAGE_THUMBMAIL_FILE_NOT_FOUND("#ERROR-104"),
    ERROR_CODE_STORAGE_IO_SAVE_IMAGE_PROFILE("#ERROR-105"),
    ERROR_CODE_STORAGE_FILE_NOT_FOUND_SAVE_IMAGE_PROFILE("#ERROR-106"),
    ERROR_CODE_IMAGE_PICKER_DEFAULT("#ERROR-200")
}
