/*
 * Builds the app's vector icons in code. Each factory function assembles one or more path and
 * paint layers on a canvas sized in density-multiplied units, then wraps them in a named
 * VectorIconDrawable. Most paths are written in unscaled design coordinates and then passed to
 * scalePath. Some ovals and the eye icon instead multiply every coordinate by density and skip
 * scalePath. Colours come from resources through the Context, either set on the paint with
 * ContextCompat.getColor or passed as a resource id to d_2.a along with the path and paint. The
 * functions keep no shared state and build their paths anew on each call, so they can be called in
 * any order; a stream helper for reading all remaining bytes sits beside them.
 */
package filewalk

import app.actions.VectorIconDrawable
import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import app.dialogs2.PaintFactory
import app.contracts.TextDirections.density
import app.drawable.addLineTo
import app.drawable.moveTo as addMoveTo
import app.drawable.addQuadTo
import app.drawable.addRelativeHorizontalLine
import app.drawable.addRelativeLine
import app.drawable.addRelativeMove
import app.drawable.addRelativeQuadTo
import app.drawable.addCubicTo as curveTo
import app.drawable.scalePath
import io.sentry.d_2
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Stateless holder of icon factories. Every factory takes a Context only to resolve colour
 * resources, and returns a new VectorIconDrawable whose name string matches the function name.
 */
object IconFactory {

    /**
     * Plus sign drawn over a filled circle.
     */
    fun createAddFriendsPlusSign(context: Context): VectorIconDrawable {
        // Two layers on a 23 by 23 canvas: a blue filled disc, then a white plus stroked over it.
        return VectorIconDrawable(
            "AddFriendsPlusSign",
            23 * density, 23 * density,
            arrayOf(
                Pair(
                    Path().apply {
                        // The oval bounds are already multiplied by density and scalePath is not
                        // called, unlike the plus path below, which is written in unscaled units.
                        addOval(
                            RectF(
                                0.0f, 0.0f, 23.0f * density, 23.0f * density,
                            ),
                            Path.Direction.CCW,
                        )
                    },
                    PaintFactory.createAntiAliasedPaint(true).apply {
                        color = ContextCompat.getColor( context, R.color.text_blue )
                        style = Paint.Style.FILL
                    }
                ),
                Pair(
                    Path().apply {
                        // Both bars are 13 units long and cross at (11.5, 11.5), the centre of the
                        // 23-unit canvas. The horizontal bar runs from x 5 to 18 and the vertical
                        // bar from y 5 to 18.
                        addMoveTo( 5, 11.5f )
                        addRelativeLine( 13, 0 )
                        addMoveTo( 11.5f, 5 )
                        addRelativeLine( 0, 13 )
                        scalePath()
                    },
                    Paint().apply {
                        isAntiAlias = true
                        color = ContextCompat.getColor( context, R.color.white )
                        style = Paint.Style.STROKE
                        strokeWidth = 2f * density
                    }
                )
            )
        )
    }

    /**
     * Icon composed of two lines moved to form an arrow.
     */
    fun createArrow(context: Context): VectorIconDrawable {
        // A single open polyline forming a chevron: (1,1) to (6.25,7.5) to (1,14). Its tip sits at
        // y 7.5, halfway down the 15-unit height, and both legs span 5.25 horizontally and 6.5
        // vertically.
        val path = Path().apply {
            addMoveTo(1, 1)
            addLineTo(6.25f, 7.5f)
            addLineTo(1, 14)
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f * density
        }
        // The paint has no colour set here; the text_blue resource id is handed to d_2.a with the
        // path and paint.
        return VectorIconDrawable(
            "Arrow",
            8 * density,
            15 * density,
            arrayOf(d_2.a(context, R.color.text_blue, paint, path, paint))
        )
    }

    /**
     * Icon composed of two lines moved to form a left-pointing arrow.
     */
    fun createBackArrow(context: Context): VectorIconDrawable {
        // Left-pointing chevron with its tip at (18,22), the vertical centre of the 44-unit
        // canvas. Each leg reaches 8 units right to x 26 and 9.92 units up or down, to y 12.08 and
        // 31.92.
        val path = Path().apply {
            addMoveTo(26, 12.08f)
            addLineTo(18, 22)
            addLineTo(26, 31.92f)
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f * density
        }
        return VectorIconDrawable(
            "BackArrow",
            44 * density,
            44 * density,
            arrayOf(d_2.a(context, R.color.white, paint, path, paint))
        )
    }

    /**
     * Icon composed of corner brackets with a gap in between.
     */
    fun createCameraViewfinder( context: Context): VectorIconDrawable {
        // Four separate corner brackets, each started with its own move so no line joins them.
        // Every bracket has a 12-unit straight leg, a quadratic corner with a 5-unit curve, and
        // another 12-unit leg. The outer edges sit 3 units in from the 200-unit canvas edge, which
        // is half of the 6-unit stroke width before density is applied.
        val path = Path().apply {
            addMoveTo(20, 3)
            addLineTo(8, 3)
            addQuadTo(3, 3, 3, 8)
            addLineTo(3, 20)
            addMoveTo(3, 180)
            addLineTo(3, 192)
            addQuadTo(3, 197, 8, 197)
            addLineTo(20, 197)
            addMoveTo(180, 197)
            addLineTo(192, 197)
            addQuadTo(197, 197, 197, 192)
            addLineTo(197, 180)
            addMoveTo(197, 20)
            addLineTo(197, 8)
            addQuadTo(197, 3, 192, 3)
            addLineTo(180, 3)
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeWidth = 6f * density
        }
        return VectorIconDrawable(
            "CameraViewfinder",
            200 * density,
            200 * density,
            arrayOf(d_2.a(context, R.color.white, paint, path, paint))
        )
    }

    /**
     * Filled cross shape.
     */
    fun createCancelUploadIcon(context: Context): VectorIconDrawable {
        // One paint is created up front and used for the only layer; its colour is set directly
        // rather than through d_2.a.
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor( context, R.color.white )
        }
        return VectorIconDrawable(
            "CancelUploadIcon",
            17.0f * density, 17.0f * density,
            arrayOf(
                Pair(
                    Path().apply {
                        // A closed 12-point polygon tracing an X with arms about 3 units thick,
                        // since 2.1213 times the square root of 2 is about 3. The centre notches
                        // at 8.249 sit at half of the 16.499 extent.
                        addMoveTo(14.3778612, 0)
                        addLineTo(16.4991807, 2.12132121)
                        addLineTo(10.371, 8.249)
                        addLineTo(16.4991807, 14.3778169)
                        addLineTo(14.3778638, 16.4991407)
                        addLineTo(8.249, 10.371)
                        addLineTo(2.12134948, 16.4991407)
                        addLineTo(2.99999974e-05, 14.3778195)
                        addLineTo(6.128, 8.249)
                        addLineTo(0, 2.12132381)
                        // Coordinates such as 2.99999974e-05 and 2.64854805e-12 are effectively
                        // zero; they keep the corner points on the canvas edge.
                        addLineTo(2.12131688, 2.64854805e-12)
                        addLineTo(8.249, 6.128)
                        addLineTo(14.3778612, 0)
                        close()
                        scalePath()
                    },
                    paint
                )
            )
        )
    }

    /**
     * Function icon PhotoCamera
     */
    fun createPhotoCamera(context: Context): VectorIconDrawable {
        // First contour: the inner window, running (14.12,4) to (20,6) to (20,18) to (4,18) and
        // back along the top with the raised notch. It runs clockwise on screen.
        val path = Path().apply {
            addMoveTo(14.12, 4)
            addLineTo(15.95, 6)
            addLineTo(20, 6)
            addLineTo(20, 18)
            addLineTo(4, 18)
            addLineTo(4, 6)
            addLineTo(8.05, 6)
            addLineTo(9.88, 4)
            addLineTo(14.12, 4)
            // Outer body, 2 to 22 by 4 to 20, with cubic rounded corners and a top bump from x 9
            // to 15 at y 2. It runs counter-clockwise, opposite to the window. Under the default
            // winding fill the window region sums to zero and stays empty, leaving a 2-unit frame.
            addMoveTo(15, 2)
            addLineTo(9, 2)
            addLineTo(7.17, 4)
            addLineTo(4, 4)
            curveTo(2.9, 4, 2, 4.9, 2, 6)
            addLineTo(2, 18)
            curveTo(2, 19.1, 2.9, 20, 4, 20)
            addLineTo(20, 20)
            curveTo(21.1, 20, 22, 19.1, 22, 18)
            addLineTo(22, 6)
            curveTo(22, 4.9, 21.1, 4, 20, 4)
            addLineTo(16.83, 4)
            addLineTo(15, 2)
            close()
            // Lens: a radius-3 circle drawn clockwise, then a radius-5 circle drawn
            // counter-clockwise, both centred at (12,12). The opposite directions leave the centre
            // empty and fill the 2-unit ring between them.
            addMoveTo(12, 9)
            curveTo(13.65, 9, 15, 10.35, 15, 12)
            curveTo(15, 13.65, 13.65, 15, 12, 15)
            curveTo(10.35, 15, 9, 13.65, 9, 12)
            curveTo(9, 10.35, 10.35, 9, 12, 9)
            addMoveTo(12, 7)
            curveTo(9.24, 7, 7, 9.24, 7, 12)
            curveTo(7, 14.76, 9.24, 17, 12, 17)
            curveTo(14.76, 17, 17, 14.76, 17, 12)
            curveTo(17, 9.24, 14.76, 7, 12, 7)
            close()
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        return VectorIconDrawable(
            "PhotoCamera",
            24 * density,
            24 * density,
            arrayOf(d_2.a(context, R.color.material_grey, paint, path, paint))
        )
    }

    /**
     * Function icon Collections
     */
    fun createCollections(context: Context): VectorIconDrawable {
        // Front picture frame: an inner rectangle from 8 to 20 by 4 to 16 drawn clockwise, then a
        // rounded outer rectangle from 6 to 22 by 2 to 18 drawn the other way. Under winding fill
        // the inner rectangle is left as a hole.
        val path = Path().apply {
            addMoveTo(20, 4)
            addLineTo(20, 16)
            addLineTo(8, 16)
            addLineTo(8, 4)
            addLineTo(20, 4)
            addMoveTo(20, 2)
            addLineTo(8, 2)
            curveTo(6.9, 2, 6, 2.9, 6, 4)
            addLineTo(6, 16)
            curveTo(6, 17.1, 6.9, 18, 8, 18)
            addLineTo(20, 18)
            curveTo(21.1, 18, 22, 17.1, 22, 16)
            addLineTo(22, 4)
            curveTo(22, 2.9, 21.1, 2, 20, 2)
            close()
            // Mountain shape with peaks at (13.19,13.93) and (15.67,10.83) and a base along y 15.
            // It lies inside the hole, so only its own contour counts there and it is filled.
            addMoveTo(11.5, 11.67)
            addLineTo(13.19, 13.93)
            addLineTo(15.67, 10.83)
            addLineTo(19, 15)
            addLineTo(9, 15)
            addLineTo(11.5, 11.67)
            close()
            // Back sheet: an L-shaped strip 2 units wide, along x 2 to 4 and y 20 to 22, with a
            // rounded bottom-left corner.
            addMoveTo(2, 6)
            addLineTo(2, 20)
            curveTo(2, 21.1, 2.9, 22, 4, 22)
            addLineTo(18, 22)
            addLineTo(18, 20)
            addLineTo(4, 20)
            addLineTo(4, 6)
            addLineTo(2, 6)
            close()
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        return VectorIconDrawable(
            "Collections",
            24 * density,
            24 * density,
            arrayOf(d_2.a( context, R.color.material_grey, paint, path, paint ))
        )
    }

    /**
     * Close (X) icon.
     */
    fun createClose(context: Context): VectorIconDrawable {
        val path = Path().apply {
            // A closed 12-point X traced with relative moves from (19,6.41): (17.59,5),
            // (12,10.59), (6.41,5), (5,6.41), (10.59,12), (5,17.59), (6.41,19), (12,13.41),
            // (17.59,19), (19,17.59), (13.41,12). The 1.41 steps give the arm thickness and the
            // 5.59 steps run to the centre (12,12).
            addMoveTo(19, 6.41)
            addRelativeLine(-1.41, -1.41)
            addRelativeLine(-5.59, 5.59)
            addRelativeLine(-5.59, -5.59)
            addRelativeLine(-1.41, 1.41)
            addRelativeLine(5.59, 5.59)
            addRelativeLine(-5.59, 5.59)
            addRelativeLine(1.41, 1.41)
            addRelativeLine(5.59, -5.59)
            addRelativeLine(5.59, 5.59)
            addRelativeLine(1.41, -1.41)
            addRelativeLine(-5.59, -5.59)
            close()
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        return VectorIconDrawable(
            "Close",
            24 * density,
            24 * density,
            arrayOf(d_2.a( context, R.color.material_grey, paint, path, paint ))
        )
    }

    /**
     * Icon of a cross
     */
    fun createCrossProfileSelector(context: Context): VectorIconDrawable {
        val path = Path().apply {
            // Two diagonals of a 13 by 14 box: (15,15) to (28,29), then a relative move back to
            // (15,29) and a line to (28,15).
            addMoveTo(15, 15)
            addRelativeLine(13, 14)
            addRelativeMove(-13, 0)
            addRelativeLine(13, -14)
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f * density
        }
        // Shares the 43 by 44 canvas with createCross but uses a smaller box and the gray40 colour
        // resource.
        return VectorIconDrawable(
            "CrossProfileSelector",
            43 * density, 44 * density,
            arrayOf(d_2.a(context, R.color.gray40, paint, path, paint))
        )
    }
    /**
     * Icon of a cross
     */
    fun createCross(context: Context): VectorIconDrawable {
        val path = Path().apply {
            // Same construction as createCrossProfileSelector with a 15 by 16 box: (14,14) to
            // (29,30), then (14,30) to (29,14).
            addMoveTo(14, 14)
            addRelativeLine(15, 16)
            addRelativeMove(-15, 0)
            addRelativeLine(15, -16)
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f * density
        }
        return VectorIconDrawable(
            "Cross",
            43 * density, 44 * density,
            arrayOf(d_2.a(context, R.color.white, paint, path, paint))
        )
    }

    /**
     * Rounded box with an outgoing arrow.
     */
    fun createExternalLink(context: Context): VectorIconDrawable {
        val path = Path().apply {
            // Rounded box traced from (18,9) down to (18,15), around quadratic 3-unit corners to
            // (4,18), (1,15), (1,6) and (4,3), ending at (11,3). This leaves the top-right side
            // open for the arrow.
            addMoveTo(18, 9)
            addRelativeLine(0, 6)
            addRelativeQuadTo(0, 3, -3, 3)
            addRelativeLine(-11, 0)
            addRelativeQuadTo(-3, 0, -3, -3)
            addRelativeLine(0, -9)
            addRelativeQuadTo(0, -3, 3, -3)
            addRelativeLine(7, 0)
            // The arrow shaft runs from (19,1.5) to (11,9.5). The head is a separate stroke from
            // (14,1.5) across to (19,1.5) and down to (19,6.5), so the two head arms meet at the
            // shaft's tip.
            addMoveTo(19, 1.5f)
            addRelativeLine(-8, 8)
            addMoveTo(14, 1.5f)
            addRelativeLine(5, 0)
            addRelativeLine(0, 5)
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f * density
        }
        return VectorIconDrawable(
            "ExternalLink",
            20 * density,
            19 * density,
            arrayOf(d_2.a(context, R.color.text_blue, paint, path, paint))
        )
    }
    /**
     * The letter i of the info button, made of a dot and a bar.
     */
    fun createInfoButtonI(context: Context): VectorIconDrawable {
        val path = Path().apply {
            // Two closed rectangles, both 4 wide from x 16 to 20 and so centred on 18, half of the
            // 36-unit canvas: a 4 by 4 dot at y 10 to 14, and an 11-unit bar at y 16 to 27.
            addMoveTo(16, 10)
            addRelativeLine(4, 0)
            addRelativeLine(0, 4)
            addRelativeLine(-4, 0)
            close()
            addMoveTo(16, 16)
            addRelativeLine(4, 0)
            addRelativeLine(0, 11)
            addRelativeLine(-4, 0)
            close()
            scalePath()
        }
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        return VectorIconDrawable(
            "InfoButtonI",
            36 * density,
            36 * density,
            arrayOf(d_2.a( context, R.color.gray40, paint, path, paint ))
        )
    }

    /**
     * Exclamation mark within a filled circle.
     */
    fun createExclamationMark(context: Context): VectorIconDrawable {
        // The oval bounds here are unscaled and scalePath is called, unlike the ovals in other
        // icons that multiply by density directly.
        val circlePath = Path().apply {
            addOval( RectF(0f, 0f, 18f, 18f), Path.Direction.CCW )
            scalePath()
        }
        val circlePaint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        // The circle and mark layers are built separately and listed in the array circle first.
        val circle = d_2.a( context, R.color.indicator_pink, circlePaint, circlePath, circlePaint )
        val markPath = Path().apply {
            // Dot: a 1.8 by 2 rectangle from (8.1,14) up to y 12. Bar: a trapezoid from
            // (8.15,10.8) up to y 4, 2.2 wide at the top and 1.7 at the bottom. Both are centred
            // on x 9, half of the 18-unit canvas.
            addMoveTo( 8.1f, 14 )
            addRelativeHorizontalLine( 1.8f )
            addRelativeLine( 0, -2 )
            addRelativeHorizontalLine( -1.8f )
            close()
            addMoveTo( 8.15f, 10.8f )
            addRelativeLine( -0.25f, -6.8f )
            addRelativeHorizontalLine( 2.2f )
            addRelativeLine( -0.25f, 6.8f )
            close()
            scalePath()
        }
        // A plain anti-aliased Paint with no colour set; the white resource id is passed to d_2.a
        // with it.
        val markPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val mark = d_2.a( context, R.color.white, markPaint, markPath, markPaint )
        return VectorIconDrawable(
            "ExclamationMark",
            18 * density,
            18 * density,
            arrayOf(circle, mark)
        )
    }

    /**
     * Sideways pointed triangle
     */
    fun createInfoDialogTriangle(context: Context): VectorIconDrawable {
        val fillPath = Path().apply {
            // The fill outline is left open: (0,-1) to (13,12), (13,14), (0,27). Android fills
            // open contours as if closed, so this still yields a solid wedge pointing right.
            addMoveTo( 0, -1 )
            addRelativeLine( 13, 13 )
            addRelativeLine( 0, 2 )
            addRelativeLine( -13, 13 )
            scalePath()
        }
        val fillPaint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        val fill = d_2.a( context, R.color.white, fillPaint, fillPath, fillPaint )
        // A single 14-unit diagonal from (12.7,13.7) to (-1.3,27.7) with round caps, 3 wide, in
        // the gray91 resource colour.
        val shadowPath = Path().apply {
            addMoveTo( 12.7f, 13.7f )
            addRelativeLine( -14, 14 )
            scalePath()
        }
        val shadowPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 3f * density
        }
        val shadow = d_2.a( context, R.color.gray91, shadowPaint, shadowPath, shadowPaint )
        val borderPath = Path().apply {
            // Outline 2 wide: (1,0) to (13,12), a quadratic through control (15,14) to (13,16)
            // that rounds the tip, then down to (1,28).
            addMoveTo( 1, 0 )
            addRelativeLine( 12, 12 )
            addRelativeQuadTo( 2, 2, 0, 4 )
            addRelativeLine( -12, 12 )
            scalePath()
        }
        val borderPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 2f * density
        }
        val border = d_2.a( context, R.color.black, borderPaint, borderPath, borderPaint )
        // Layers are listed fill, shadow, border; changing this array order changes which layer
        // each one is paired with in the drawable.
        return VectorIconDrawable(
            "InfoDialogTriangle",
            15.0f * density, 28.0f * density,
            arrayOf(fill, shadow, border)
        )
    }

    /**
     * Upward pointed triangle
     */
    fun createInfoDialogTriangleTop(context: Context): VectorIconDrawable {
        val fillPath = Path().apply {
            // Fill wedge pointing up, also left open: (-1,15) to (12,2), (16,2), (29,15). It is
            // filled with the same implicit closing as the sideways triangle.
            addMoveTo( -1, 15 )
            addRelativeLine( 13, -13 )
            addRelativeLine( 4, 0 )
            addRelativeLine( 13, 13 )
            scalePath()
        }
        val fillPaint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
        }
        val fill = d_2.a( context, R.color.white, fillPaint, fillPath, fillPaint )
        // Outline from (0,14) to (12,2), a quadratic through control (14,0) to (16,2) rounding the
        // tip at x 14 (the canvas centre), then down to (28,14).
        val borderPath = Path().apply {
            addMoveTo( 0, 14 )
            addRelativeLine( 12, -12 )
            addRelativeQuadTo( 2, -2, 4, 0 )
            addRelativeLine( 12, 12 )
            scalePath()
        }
        val borderPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 2f * density
        }
        val border = d_2.a( context, R.color.black, borderPaint, borderPath, borderPaint )
        return VectorIconDrawable(
            "InfoDialogTriangleTop",
            28.0f * density, 15.0f * density,
            arrayOf(fill, border)
        )
    }

    /**
     * Checkmark within a filled circle.
     */
    fun createCheckmarkCircle(context: Context): VectorIconDrawable {
        return VectorIconDrawable(
            "CheckmarkCircle",
            38.0f * density, 38.0f * density,
            arrayOf(
                Pair(
                    Path().apply {
                        // The disc fills the full 38 by 38 canvas. The zero coordinates are
                        // multiplied by density too, which leaves them at zero.
                        addOval(RectF( 0.0f * density, 0.0f * density, 38.0f * density, 38.0f * density), Path.Direction.CCW)
                    },
                    PaintFactory.createAntiAliasedPaint(true).apply {
                        color = ContextCompat.getColor( context, R.color.accent_green )
                        style = Paint.Style.FILL
                    }
                ),
                Pair(
                    Path().apply {
                        // Short leg from (10,19.12) to (16.52,25.64), 6.52 units at 45 degrees.
                        // Long leg up to (29.35,13), about 12.8 units across and 12.6 up.
                        addMoveTo(10, 19.122305f)
                        addLineTo(16.517258f, 25.639563f)
                        addLineTo(29.350254f, 13)
                        scalePath()
                    },
                    Paint().apply {
                        isAntiAlias = true
                        color = ContextCompat.getColor( context, R.color.white )
                        style = Paint.Style.STROKE
                        strokeWidth = 3.0f * density
                    }
                )
            )
        )
    }

    /**
     * Checkmark within a filled circle that has a border.
     */
    fun createCheckmarkCircleBorder(context: Context): VectorIconDrawable {
        return VectorIconDrawable(
            "CheckmarkCircleBorder",
            24.0f * density, 24.0f * density,
            arrayOf(
                Pair(
                    Path().apply {
                        // Three layers: a white disc over the full 24 units, then a green disc
                        // inset 2.4 on each side (19.2 across), leaving a 2.4-unit white border
                        // ring.
                        addOval( RectF( 0.0f, 0.0f, 24.0f * density,  24.0f * density ), Path.Direction.CCW )
                    },
                    PaintFactory.createAntiAliasedPaint(true).apply {
                        color = ContextCompat.getColor( context, R.color.white )
                        style = Paint.Style.FILL
                    }
                ),
                Pair(
                    Path().apply {
                        addOval(RectF((2.4f * density), (2.4f * density), (21.6f * density),  (21.6f * density)), Path.Direction.CCW)
                    },
                    Paint().apply {
                        isAntiAlias = true
                        color = ContextCompat.getColor( context, R.color.accent_green )
                        style = Paint.Style.FILL
                    }
                ),
                Pair(
                    Path().apply {
                        // Checkmark traced relatively: from (7.45,12.06) down-right to
                        // (10.75,15.35), then up-right to (17.23,8.97).
                        addMoveTo( 7.4526f, 12.0618f )
                        addRelativeLine( 3.2929f, 3.2929f )
                        addRelativeLine( 6.4840f, -6.3863f )
                        scalePath()
                    },
                    Paint().apply {
                        isAntiAlias = true
                        color = ContextCompat.getColor( context, R.color.white )
                        style = Paint.Style.STROKE
                        strokeWidth = 2.0f * density
                    }
                )
            )
        )
    }

    /**
     * Eye icon; both parts share one fill paint.
     */
    fun createEyeIcon(context: Context): VectorIconDrawable {
        // A single white fill paint shared by both layers, so changing it affects the whole icon.
        val paint = PaintFactory.createAntiAliasedPaint(true).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor( context, R.color.white )
        }
        return VectorIconDrawable(
            "EyeIcon",
            50 * density, 26 * density,
            arrayOf(
                Pair(
                    Path().apply {
                            // Every coordinate is pre-multiplied by density and scalePath is never
                            // called on this path. The first contour is the almond outline,
                            // running right, top, left, bottom.
                            addMoveTo(49.745f * density, 12.3329f * density)
                            curveTo(49.632f * density, 12.2068f * density, 46.9291f * density, 9.2097f * density, 42.5389f * density, 6.1772f * density)
                            curveTo(37.3712f * density, 2.6076f * density, 31.2297f * density, 0.0f * density, 25.0f * density, 0.0f * density)
                            curveTo(18.7694f * density, 0.0f * density, 12.6279f * density, 2.6083f * density, 7.4611f * density, 6.1772f * density)
                            curveTo(3.0708f * density, 9.2097f * density, 0.3679f * density, 12.2068f * density, 0.255f * density, 12.3329f * density)
                            curveTo(-0.085f * density, 12.7126f * density, -0.085f * density, 13.2873f * density, 0.255f * density, 13.6671f * density)
                            curveTo(0.3679f * density, 13.7932f * density, 3.0708f * density, 16.7902f * density, 7.4611f * density, 19.8228f * density)
                            curveTo(11.4711f * density, 22.5927f * density, 17.6795f * density, 25.8831f * density, 24.6372f * density, 25.9948f * density)
                            curveTo(24.8919f * density, 26.0018f * density, 25.1079f * density, 26.0018f * density, 25.3628f * density, 25.9948f * density)
                            curveTo(32.3205f * density, 25.8831f * density, 38.5289f * density, 22.5927f * density, 42.5389f * density, 19.8228f * density)
                            curveTo(46.9291f * density, 16.7903f * density, 49.6321f * density, 13.7932f * density, 49.745f * density, 13.6671f * density)
                            curveTo(50.085f * density, 13.2873f * density, 50.085f * density, 12.7126f * density, 49.745f * density, 12.3329f * density)
                            close()
                            // A radius-11 circle at (25,13) running right, bottom, left, top,
                            // opposite to the outline. Under the default winding fill rule it is
                            // cut out of the almond.
                            addMoveTo(36.0f * density, 13.0f * density)
                            curveTo(36.0f * density, 19.0611f * density, 31.0691f * density, 24.0f * density, 25.0f * density, 24.0f * density)
                            curveTo(18.9399f * density, 24.0f * density, 14.0f * density, 19.0701f * density, 14.0f * density, 13.0f * density)
                            curveTo(14.0f * density, 6.9389f * density, 18.9308f * density, 2.0f * density, 25.0f * density, 2.0f * density)
                            curveTo(31.0602f * density, 2.0f * density, 36.0f * density, 6.9299f * density, 36.0f * density, 13.0f * density)
                            close()
                            // The left and right lens shapes also run opposite to the outline.
                            // They are cut out too, leaving thin filled bands between the outline,
                            // the circle and the lenses.
                            addMoveTo(2.384f * density, 12.9996f * density)
                            curveTo(3.4063f * density, 11.9687f * density, 5.6029f * density, 9.8915f * density, 8.5978f * density, 7.8228f * density)
                            curveTo(10.4978f * density, 6.5104f * density, 12.9164f * density, 5.074f * density, 15.6713f * density, 3.956f * density)
                            curveTo(10.7725f * density, 9.0076f * density, 10.7791f * density, 16.9989f * density, 15.6709f * density, 22.0437f * density)
                            curveTo(12.9327f * density, 20.9324f * density, 10.5285f * density, 19.5076f * density, 8.6385f * density, 18.2053f * density)
                            curveTo(5.6304f * density, 16.1326f * density, 3.4131f * density, 14.0366f * density, 2.384f * density, 12.9996f * density)
                            close()
                            addMoveTo(41.4022f * density, 18.1772f * density)
                            curveTo(39.5022f * density, 19.4895f * density, 37.0837f * density, 20.9258f * density, 34.3289f * density, 22.0439f * density)
                            curveTo(39.2275f * density, 16.9923f * density, 39.2209f * density, 9.0011f * density, 34.3292f * density, 3.9563f * density)
                            curveTo(37.0674f * density, 5.0675f * density, 39.4716f * density, 6.4923f * density, 41.3615f * density, 7.7946f * density)
                            curveTo(44.3695f * density, 9.8674f * density, 46.5869f * density, 11.9633f * density, 47.616f * density, 13.0003f * density)
                            curveTo(46.5938f * density, 14.0314f * density, 44.3971f * density, 16.1085f * density, 41.4022f * density, 18.1772f * density)
                            close()
                    },
                    paint
                ),
                Pair(
                    Path().apply {
                        // Iris: a radius-5 circle running left, bottom, right, top, then a
                        // radius-3 circle running right, bottom, left, top. The opposite
                        // directions fill only the 2-unit ring between them.
                        addMoveTo(20.0f * density, 12.9999f * density)
                        curveTo(20.0f * density, 15.7569f * density, 22.243f * density, 17.9999f * density, 25.0f * density, 17.9999f * density)
                        curveTo(27.757f * density, 17.9999f * density, 30.0f * density, 15.7569f * density, 30.0f * density, 12.9999f * density)
                        curveTo(30.0f * density, 10.2429f * density, 27.757f * density, 7.99995f * density, 25.0f * density, 7.99995f * density)
                        curveTo(22.243f * density, 7.99995f * density, 20.0f * density, 10.2429f * density, 20e0f * density, 12.9999f * density)
                        close()
                        addMoveTo(28.0f * density, 12.9999f * density)
                        curveTo(28.0f * density, 14.6541f * density, 26.6542f * density, 15.9999f * density, 25.0f * density, 15.9999f * density)
                        curveTo(23.3458f * density, 15.9999f * density, 22.0f * density, 14.6541f * density, 22.0f * density, 12.9999f * density)
                        curveTo(22.0f * density, 11.3457f * density, 23.3458f * density, 9.99995f * density, 25.0f * density, 9.99995f * density)
                        curveTo(26.6542f * density, 9.99995f * density, 28.0f * density, 11.3457f * density, 28.0f * density, 12.9999f * density)
                        close()
                    },
                    paint
                )
            )
        )
    }

    /**
     * Reads the rest of the stream into a new byte array.
     */
    fun InputStream.readBytes(): ByteArray {
        // Declared as a member extension, so it is found before the standard library's readBytes
        // only where IconFactory is an implicit receiver. The initial capacity is at least
        // DEFAULT_BUFFER_SIZE (8192), or larger if available reports more.
        val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
        val bytes = ByteArray( DEFAULT_BUFFER_SIZE )
        // read on a non-empty array blocks until at least one byte arrives or returns -1 at end of
        // stream, so the loop copies chunks until -1. An empty stream yields an empty array, and
        // IOExceptions propagate.
        var l = read(bytes)
        while (l >= 0) {
            buffer.write(bytes, 0, l)
            l = read(bytes)
        }
        // Returns a copy of everything read. The stream is left open for the caller to close.
        return buffer.toByteArray()
    }
}
