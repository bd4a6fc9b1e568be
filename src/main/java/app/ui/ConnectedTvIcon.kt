/*
 * Builds a 24 by 24 vector image from four opaque filled paths and caches it in a file-level
 * variable, the same way the other icon getter does. Three paths are concentric pieces around the
 * point (5,16): a quarter disc of radius 2 and two quarter bands, one from radius 3.57 to 5 and
 * one from 6.55 to 8. The fourth path is a rectangular frame with an 8-unit-wide foot below it.
 * Each path uses the same fill, alpha and unused stroke settings, so the drawing order does not
 * change how the paths look.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp

/**
 * Null until the first build, then returned on every call. Nothing in this file resets it.
 */
private var cachedConnectedTv: ImageVector? = null

fun Icons.Sharp.getConnectedTv(): ImageVector {
    // A cached image short-circuits the builder entirely.
    cachedConnectedTv?.let { return it }
    return ImageVector.Builder(
        name = "Sharp.ConnectedTv",
        defaultWidth = Dp(24f),
        defaultHeight = Dp(24f),
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Inner band. The path goes right from (8.57,16) to (10,16), curves a quarter turn of
        // radius 5 to (5,11), drops 1.43 to (5,12.43), then curves back with radius 3.57.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(8.57f, 16f)
                horizontalLineTo(10f)
                curveToRelative(0f, -2.76f, -2.24f, -5f, -5f, -5f)
                verticalLineToRelative(1.43f)
                curveTo(6.97f, 12.43f, 8.57f, 14.03f, 8.57f, 16f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        )
        // Outer band, from radius 6.55 (11.55 minus 5) out to radius 8 (13 minus 5). It reaches
        // (5,8) before dropping 1.45.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(11.55f, 16f)
                horizontalLineTo(13f)
                curveToRelative(0f, -4.42f, -3.59f, -8f, -8f, -8f)
                verticalLineToRelative(1.45f)
                curveTo(8.61f, 9.45f, 11.55f, 12.38f, 11.55f, 16f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        )
        // Quarter disc of radius 2. It starts at (5,14), goes down to the centre (5,16), right to
        // (7,16), then curves back.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(5f, 14f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2f)
                curveTo(7f, 14.89f, 6.11f, 14f, 5f, 14f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        )
        // Outer rectangle from x 2 to 22 and y 3 to 19. A foot runs from x 8 to 16 and extends 2
        // units below to y 21.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(22f, 3f)
                horizontalLineTo(2f)
                verticalLineToRelative(16f)
                horizontalLineToRelative(6f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(8f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(6f)
                verticalLineTo(3f)
                close()
                // The inner rectangle from (4,5) to (20,17) winds opposite to the outer edge, so
                // it is left empty. The arc centre (5,16) therefore sits 1 unit inside its
                // lower-left corner.
                moveTo(20f, 17f)
                horizontalLineTo(4f)
                verticalLineTo(5f)
                horizontalLineToRelative(16f)
                verticalLineTo(17f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        )
    }.build().also { cachedConnectedTv = it }
}
