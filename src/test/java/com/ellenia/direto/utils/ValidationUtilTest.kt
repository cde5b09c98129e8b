package com.ellenia.direto.utils

import com.ellenia.direto.model.PaymentOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checks as the sign-up, profile, invoice and card screens call them, with the text their
 * masked inputs hold.
 */
class ValidationUtilTest {

    @Test
    fun cpfNeedsItsCheckDigits() {
        assertTrue(ValidationUtil.isValidDocument("123.456.789-09"))
        assertTrue(ValidationUtil.isValidCpf("12345678909"))
        assertFalse(ValidationUtil.isValidDocument("123.456.789-00"))
        assertFalse(ValidationUtil.isValidDocument("111.111.111-11"))
        assertFalse(ValidationUtil.isValidDocument("123.456.789"))
        assertFalse(ValidationUtil.isValidDocument(""))
    }

    @Test
    fun invoiceTakesCpfOrCnpj() {
        assertTrue(ValidationUtil.isValidCnpj("11.222.333/0001-81"))
        assertTrue(ValidationUtil.isValidCnpj("45367812000108"))
        assertFalse(ValidationUtil.isValidCnpj("11.222.333/0001-82"))
        assertFalse(ValidationUtil.isValidCnpj("00.000.000/0000-00"))
        assertFalse(ValidationUtil.isValidCnpj("123.456.789-09"))
        assertFalse(ValidationUtil.isValidCpf("11.222.333/0001-81"))
    }

    @Test
    fun emailAndItsSuggestion() {
        assertTrue(ValidationUtil.isValidEmail("ana.souza@email.com.br"))
        assertTrue(ValidationUtil.isValidEmail(" joao+pedidos@correio.com.br "))
        assertFalse(ValidationUtil.isValidEmail("ana.souza@email"))
        assertFalse(ValidationUtil.isValidEmail("ana souza@email.com"))
        assertFalse(ValidationUtil.isValidEmail(""))

        assertEquals("ana@email.com.br", ValidationUtil.suggestEmail("ana@emial.com.br"))
        assertEquals("ana@email.com", ValidationUtil.suggestEmail("ana@emai.com"))
        assertNull(ValidationUtil.suggestEmail("ana@email.com"))
        assertNull(ValidationUtil.suggestEmail("ana@minhaempresa.org"))
        assertNull(ValidationUtil.suggestEmail("ana"))
    }

    @Test
    fun phoneHasAreaCodeAndNumber() {
        assertTrue(ValidationUtil.isValidPhone("(11) 98765-4321"))
        assertTrue(ValidationUtil.isValidPhone("(31) 3456-7890"))
        assertFalse(ValidationUtil.isValidPhone("(11) 88765-4321"))
        assertFalse(ValidationUtil.isValidPhone("(01) 3456-7890"))
        assertFalse(ValidationUtil.isValidPhone("98765-4321"))
    }

    @Test
    fun cardNumberPassesLuhn() {
        assertTrue(ValidationUtil.isValidCardNumber("4111 1111 1111 1111"))
        assertTrue(ValidationUtil.isValidCardNumber("5555666677778884"))
        assertFalse(ValidationUtil.isValidCardNumber("4111 1111 1111 1112"))
        assertFalse(ValidationUtil.isValidCardNumber("4111 1111"))
    }

    @Test
    fun signUpFields() {
        assertTrue(ValidationUtil.isValidBirthday("01/02/1990"))
        assertFalse(ValidationUtil.isValidBirthday("31/02/1990"))
        assertFalse(ValidationUtil.isValidBirthday("01/02/2990"))
        assertFalse(ValidationUtil.isValidBirthday(""))
        assertTrue(ValidationUtil.isValidPassword("segredo"))
        assertFalse(ValidationUtil.isValidPassword("12345"))
        assertFalse(ValidationUtil.passwordsMatch("segredo", "segreda"))
        assertTrue(ValidationUtil.isValidZipCode("01310-100"))
        assertFalse(ValidationUtil.isValidZipCode("0131-100"))
    }

    @Test
    fun cashPaymentNeedsMethodAndEnoughChange() {
        val payment = PaymentOrder()
        assertFalse(ValidationUtil.isValid(payment))
        payment.paymentMethodId = 3L
        assertTrue(ValidationUtil.isValid(payment))
        assertTrue(ValidationUtil.isValidChange(48.0, 50.0))
        assertFalse(ValidationUtil.isValidChange(48.0, 20.0))
        assertFalse(ValidationUtil.isValidChange(48.0, null))
    }
}
