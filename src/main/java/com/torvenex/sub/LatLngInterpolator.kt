/*
 * Computes a point part way between two LatLng values, where fraction 0 gives the start and 1
 * gives the end. Linear blends degrees directly, LinearFixed takes the shorter way across the ±180
 * meridian, and Spherical follows the great circle by blending unit vectors weighted by the
 * central angle.
 */
package com.torvenex.sub

import com.google.android.gms.maps.model.LatLng

interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class Linear : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            // With no wrap handling, longitudes 170 and -170 at fraction 0.5 give 0, which is the
            // long way round the globe.
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            val lng = (b.longitude - a.longitude) * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }

    class LinearFixed : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude

            // With a = 170 and b = -170, the delta is -340, so 360 is added to make it 20;
            // fraction 0.5 then gives 180, and LatLng normalizes values past 180 into [-180, 180).
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360
            }

            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }

    class Spherical : LatLngInterpolator {

        override fun interpolate(
            fraction: Float, from: LatLng, to: LatLng): LatLng {
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val toLat = Math.toRadians(to.latitude)
            val toLng = Math.toRadians(to.longitude)
            val cosFromLat = Math.cos(fromLat)
            val cosToLat = Math.cos(toLat)

            val angle = computeAngleBetween(fromLat, fromLng, toLat, toLng)
            val sinAngle = Math.sin(angle)

            // Check for coincident points
            if (sinAngle < 0.000001) {
                return from
            }

            // These are the slerp weights: at fraction 0, ratioA = sin(angle)/sin(angle) = 1 and
            // ratioB = 0, which yields from.
            val ratioA = Math.sin((1 - fraction) * angle) / sinAngle
            val ratioB = Math.sin(fraction * angle) / sinAngle

            // Interpolate in cartesian coordinates and convert back
            val x = ratioA * cosFromLat * Math.cos(fromLng) + ratioB * cosToLat * Math.cos(toLng)
            val y = ratioA * cosFromLat * Math.sin(fromLng) + ratioB * cosToLat * Math.sin(toLng)
            val z = ratioA * Math.sin(fromLat) + ratioB * Math.sin(toLat)
            // atan2 turns the blended vector back into latitude and longitude without needing it
            // to be unit length.
            val lat = Math.atan2(z, Math.sqrt(x * x + y * y))
            val lng = Math.atan2(y, x)
            return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
        }

        // Haversine formula, arguments in radians
        private fun computeAngleBetween(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Double {
            val dLat = fromLat - toLat
            val dLng = fromLng - toLng
            // Gives the central angle in radians between the two points.
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2.0) + Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2.0)))
        }
    }
}
