/*
 * Holds metadata for one archive entry; numeric fields default to -1, the timestamp to null, and
 * children starts as an empty mutable list.
 */
package app.ui

import okio.FileSystem

class ArchiveEntry(
    val canonicalPath: FileSystem,
    val isDirectory: Boolean = false,
    val comment: String = "",
    val crc: Long = -1,
    val compressedSize: Long = -1,
    val size: Long = -1,
    val compressionMethod: Int = -1,
    val lastModifiedAtMillis: Long? = null,
    val offset: Long = -1,
) {
    val children: MutableList<FileSystem> = mutableListOf()
}
