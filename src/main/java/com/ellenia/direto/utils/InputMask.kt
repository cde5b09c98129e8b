/*
 * Formats raw field input for display and strips the formatting back off, with one nested
 * implementation per field kind. Each mask rebuilds its output from the start of the value,
 * inserts separators at fixed positions and drops characters past the field's maximum, so it
 * expects unmasked input. For the digit-only fields, unmask removes every non-digit, while card
 * number and expiry remove only their own separator.
 */
package com.ellenia.direto.utils

import java.util.regex.Pattern

interface InputMask {
    fun mask(value: String): String
    fun unmask(value: String): String

    class DoNothing : InputMask {
        override fun mask(value: String): String {
            return value
        }

        override fun unmask(value: String): String {
            return value
        }

    }

    class CPF : InputMask {

        /**
         * Formats up to 11 characters in groups of three, using '.' for the first two breaks and
         * '-' for the third, so "12345678901" becomes "123.456.789-01"; anything after the
         * eleventh character is dropped.
         */
        override fun mask(value: String): String {
            val output = value.toCharArray()
            // Three extra slots are enough because at most three separators fit within eleven
            // characters.
            var maskBuffer = kotlin.CharArray(output.size + 3)
            var nBuffered = 0
            var buffer = 0

            for (i in output.indices) {
                if (i < 11) {
                    if (i != 0 && i % 3 == 0) {
                        // nBuffered counts the dots written so far, so once two exist the next
                        // break becomes the dash.
                        if (nBuffered >= 2) {
                            maskBuffer[buffer++] = '-'
                        } else {
                            maskBuffer[buffer++] = '.'
                            nBuffered++
                        }
                    }
                    maskBuffer[buffer++] = output[i]
                } else {
                    break
                }
            }

            return String(maskBuffer, 0, buffer)
        }

        override fun unmask(value: String): String {
            return value.replace("\\D".toRegex(), "")
        }
    }

    class Telephone : InputMask {
        /**
         * Switches layout with length: up to 10 characters splits 2-4-rest, so "1198765432" gives
         * "(11) 9876-5432", and 11 or more splits 2-5-4, so "11987654321" gives "(11) 98765-4321";
         * characters past the eleventh are dropped.
         */
        override fun mask(value: String): String {
            var masked = ""

            if (value.isEmpty()) {
                return masked
            }

            if (value.length <= 2) {
                masked = "($value"
            } else if (value.length <= 6) {
                val m1 = value.substring(0, 2)
                val m2 = value.substring(2, value.length)
                masked = "($m1) $m2"
            } else if (value.length <= 10) {
                val m1 = value.substring(0, 2)
                val m2 = value.substring(2, 6)
                val m3 = value.substring(6, Math.min(value.length, 10))
                masked = "($m1) $m2-$m3"
            } else {
                val m1 = value.substring(0, 2)
                val m2 = value.substring(2, 7)
                val m3 = value.substring(7, Math.min(value.length, 11))
                masked = "($m1) $m2-$m3"
            }

            return masked
        }

        override fun unmask(value: String): String {
            return value.replace("\\D".toRegex(), "")
        }
    }

    class Birthday : InputMask {
        /**
         * Puts slashes after the second and fourth characters, so "25122020" becomes "25/12/2020";
         * at most 8 characters are kept, and shorter input is masked as far as it goes.
         */
        override fun mask(value: String): String {
            val m1: String
            val m2: String
            val m3: String
            val masked: String

            if (value.isEmpty()) {
                return ""
            }

            when {
                value.length in 1..2 -> masked = value
                value.length in 3..4 -> {
                    m1 = value.substring(0, 2)
                    m2 = value.substring(2, value.length)
                    masked = "$m1/$m2"
                }
                value.length in 5..7 -> {
                    m1 = value.substring(0, 2)
                    m2 = value.substring(2, 4)
                    m3 = value.substring(4, value.length)
                    masked = "$m1/$m2/$m3"
                }
                else -> {
                    m1 = value.substring(0, 2)
                    m2 = value.substring(2, 4)
                    m3 = value.substring(4, Math.min(value.length, 8))
                    masked = "$m1/$m2/$m3"
                }
            }

            return masked
        }

        override fun unmask(value: String): String {
            return value.replace("\\D".toRegex(), "")
        }
    }

    class CardNumber : InputMask {
        override fun mask(value: String): String {
            val output = value.toCharArray()
            var maskBuffer = kotlin.CharArray(output.size + 4)
            var buffer = 0

            // Groups characters in fours and keeps at most 19, so "1234567812345678" becomes "1234
            // 5678 1234 5678"; the four extra buffer slots cover the breaks at 4, 8, 12 and 16.
            for (i in output.indices) {
                if (i >= 19) {
                    break
                }
                if (i != 0 && i % (16 / 4) == 0) {
                    maskBuffer[buffer++] = ' '
                }
                maskBuffer[buffer++] = output[i]
            }

            return String(maskBuffer, 0, buffer)
        }

        override fun unmask(value: String): String {
            return value.replace(Pattern.quote(" ").toRegex(), "")
        }
    }

    class MonthYear : InputMask {

        /**
         * Puts a slash after two characters and keeps at most four more, so "122025" becomes
         * "12/2025".
         */
        override fun mask(value: String): String {
            val masked: String
            if (value.length <= 2) {
                return value
            }
            val m1 = value.substring(0, 2)
            val m2 = value.substring(2, Math.min(6, value.length))
            masked = "$m1/$m2"
            return masked
        }

        override fun unmask(value: String): String {
            return value.replace(Pattern.quote("/").toRegex(), "")
        }
    }

    class CardHolderName : InputMask {
        /**
         * Only truncates to 45 characters, which is why unmask has nothing to undo.
         */
        override fun mask(value: String): String {
            return value.substring(0, Math.min(value.length, 45))
        }

        override fun unmask(value: String): String {
            return value
        }
    }

    class Cvv : InputMask {
        override fun mask(value: String): String {
            if (value.length > 4) {
                return value.slice(0..3)
            }
            return value
        }

        override fun unmask(value: String): String {
            return value
        }
    }
}
