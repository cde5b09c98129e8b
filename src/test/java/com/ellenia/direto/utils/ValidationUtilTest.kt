/*
 * Plain JUnit tests of ValidationUtil on masked text; they import no Android classes and run
 * without Robolectric.
 */
package com.ellenia.direto.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checks as the sign-up, profile, invoice and card screens call them, with the text their
 * masked inputs hold: each rule with its good and bad cases.
 */
class ValidationUtilTest {

    @Test
    fun cpf() {
        // A well-formed CPF passes only with the right check digits. Repeated digits are refused
        // even though their check digits work out, and so is a number missing its two check
        // digits.
        assertTrue(ValidationUtil.isValidDocument("123.456.789-09"))
        assertFalse(ValidationUtil.isValidDocument("123.456.789-00"))
        assertFalse(ValidationUtil.isValidDocument("111.111.111-11"))
        assertFalse(ValidationUtil.isValidDocument("123.456.789"))
    }

    @Test
    fun cnpj() {
        assertTrue(ValidationUtil.isValidCnpj("11.222.333/0001-81"))
        assertFalse(ValidationUtil.isValidCnpj("11.222.333/0001-82"))
        // All zeros is refused, and CPF-shaped text does not pass as a CNPJ.
        assertFalse(ValidationUtil.isValidCnpj("00.000.000/0000-00"))
        assertFalse(ValidationUtil.isValidCnpj("123.456.789-09"))
    }

    @Test
    fun emailAndItsSuggestion() {
        // Surrounding spaces are accepted, but a domain without a dot or an address with an inner
        // space is not.
        assertTrue(ValidationUtil.isValidEmail(" joao+pedidos@correio.com.br "))
        assertFalse(ValidationUtil.isValidEmail("ana.souza@email"))
        assertFalse(ValidationUtil.isValidEmail("ana souza@email.com"))

        // A misspelt known domain gets a corrected address. A correct domain, an unknown domain,
        // or text without @ gives null.
        assertEquals("ana@email.com.br", ValidationUtil.suggestEmail("ana@emial.com.br"))
        assertNull(ValidationUtil.suggestEmail("ana@email.com"))
        assertNull(ValidationUtil.suggestEmail("ana@minhaempresa.org"))
        assertNull(ValidationUtil.suggestEmail("ana"))
    }

    @Test
    fun phone() {
        // A nine-digit number must start with 9, eight digits pass as a landline, and an area code
        // starting with 0 or no area code at all is refused.
        assertTrue(ValidationUtil.isValidPhone("(11) 98765-4321"))
        assertTrue(ValidationUtil.isValidPhone("(31) 3456-7890"))
        assertFalse(ValidationUtil.isValidPhone("(11) 88765-4321"))
        assertFalse(ValidationUtil.isValidPhone("(01) 3456-7890"))
        assertFalse(ValidationUtil.isValidPhone("98765-4321"))
    }

    @Test
    fun cardNumber() {
        // Changing only the last digit of a valid number makes it fail, so that digit is checked
        // against the rest; eight digits are too few.
        assertTrue(ValidationUtil.isValidCardNumber("4111 1111 1111 1111"))
        assertFalse(ValidationUtil.isValidCardNumber("4111 1111 1111 1112"))
        assertFalse(ValidationUtil.isValidCardNumber("4111 1111"))
    }

    @Test
    fun birthday() {
        // Day and month must be two digits and form a real date; a year far ahead, 2990, is
        // refused.
        assertTrue(ValidationUtil.isValidBirthday("01/02/1990"))
        assertFalse(ValidationUtil.isValidBirthday("31/02/1990"))
        assertFalse(ValidationUtil.isValidBirthday("01/02/2990"))
        assertFalse(ValidationUtil.isValidBirthday("1/2/1990"))
    }
}
