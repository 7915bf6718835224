/*
 * Tags where an ImageBean's picture comes from, which picks its conversion path.
 */
package com.ralsato.utils.album

/**
 * 图片的类型（资源文件，SD卡，网络图片和占位的空白）
 */
enum class ImageType {
	RES,
	SD,
	NET,
	EMPTY//占位的空白
}
