/*
 * Unit checks of RmcLoginValidator, which reports failures with the same ValidationFailureReason
 * types as the customer login. form() builds a full registration in which only the email, the
 * password, the two copier answers and the two "consume more" answers vary. The tests pin the
 * rules: email is checked before password, an empty password counts as missing rather than short,
 * only the first failure is reported, and two fields become compulsory only after a yes answer.
 */
package com.caldavia.android_builder.modules.loginRemocon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason;
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcChangePwdPayload;
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcChangePwdValidationResult;
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcLoginValidator;
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcRegiterPayloadValidationResult;
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcUserCredentialsValidationResult;
import com.caldavia.android_builder.modules.loginRemocon.pages.RegisterPayload;
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RmcLoginValidatorTest {

    private final RmcLoginValidator validator = new RmcLoginValidator();

    /** Registration form with every field filled; owns a copier and consumes more products. */
    private static RegisterPayload form(String email, String pwd, String hasCopier, String copierModel,
                                        String consumesMore, String products) {
        // The varied values go to positions 2, 3, 10, 11, 14 and 15 of the 17 arguments. All
        // others are fixed non-empty strings that pass validation, as register_fullFormIsValid
        // shows.
        return new RegisterPayload("user", email, pwd, "Shop", "Shop SL", "Ana", "600000000",
                "Madrid", "Cerrajería", hasCopier, copierModel, "SN-1", "no", consumesMore, products,
                "Inmediatamente", "Automatismos");
    }

    @Test
    public void credentials_emailFailureWinsOverShortPassword_validPassThrough() {
        // The email and password are both bad, but only the email is reported and the password
        // slot stays null.
        RmcUserCredentialsValidationResult bad = validator.validate(new RmcUserCredentials("not-an-email", "abc"));
        RmcUserCredentialsValidationResult.Invalid invalid = (RmcUserCredentialsValidationResult.Invalid) bad;
        assertTrue(invalid.getEmail() instanceof ValidationFailureReason.InvalidFormat);
        assertNull(invalid.getPwd());

        // With a valid email, "abc" is one character below the minimum of 4, while "abcd" passes.
        RmcUserCredentialsValidationResult shortPwd = validator.validate(new RmcUserCredentials("a@b.com", "abc"));
        ValidationFailureReason pwd = ((RmcUserCredentialsValidationResult.Invalid) shortPwd).getPwd();
        assertEquals(4, ((ValidationFailureReason.TooShort) pwd).getMinimum());

        assertTrue(validator.validate(new RmcUserCredentials("a@b.com", "abcd"))
                instanceof RmcUserCredentialsValidationResult.Valid);
    }

    @Test
    public void changePwd_mismatchedConfirmationIsReportedInItsSlot() {
        // The three-character code and the six-character password are not reported; only the
        // confirmation, which differs in case, fills its slot.
        RmcChangePwdValidationResult result = validator.validateChangePwd(
                new RmcChangePwdPayload("a@b.com", "secret", "secreT", "123", 1));
        RmcChangePwdValidationResult.Invalid invalid = (RmcChangePwdValidationResult.Invalid) result;
        assertTrue(invalid.getPwdConfirmation() instanceof ValidationFailureReason.PwdMismatch);
        assertNull(invalid.getPwd());
        assertNull(invalid.getCode());
    }

    @Test
    public void register_fullFormIsValid() {
        assertTrue(validator.validateRegiterPayload(form("a@b.com", "abcd", "si", "Modelo básico", "si", "Pilas"))
                instanceof RmcRegiterPayloadValidationResult.Valid);
    }

    @Test
    public void register_copierModelCompulsoryOnlyWhenAnswerIsSiInAnyCase() {
        // "SI" in upper case still counts as a yes, so the empty copier model is reported as
        // missing; with "no", the same empty model is accepted.
        RmcRegiterPayloadValidationResult owner = validator.validateRegiterPayload(form("a@b.com", "abcd", "SI", "", "no", ""));
        assertTrue(((RmcRegiterPayloadValidationResult.Invalid) owner).getTipo_duplicadora()
                instanceof ValidationFailureReason.MissingCompulsoryField);

        assertTrue(validator.validateRegiterPayload(form("a@b.com", "abcd", "no", "", "no", ""))
                instanceof RmcRegiterPayloadValidationResult.Valid);
    }

    @Test
    public void register_otherProductsCompulsoryWhenConsumingMore() {
        // A "si" for consuming more, with an empty product list, makes that list a missing
        // compulsory field.
        RmcRegiterPayloadValidationResult result = validator.validateRegiterPayload(form("a@b.com", "abcd", "no", "", "si", ""));
        assertTrue(((RmcRegiterPayloadValidationResult.Invalid) result).getCuales_mas_productos()
                instanceof ValidationFailureReason.MissingCompulsoryField);
    }

    @Test
    public void register_reportsOnlyTheFirstFailure_emptyPasswordIsMissingNotShort() {
        // The empty password is not reported while the email is bad, because the check stops at
        // the first failure.
        RmcRegiterPayloadValidationResult.Invalid badEmail = (RmcRegiterPayloadValidationResult.Invalid)
                validator.validateRegiterPayload(form("bad", "", "no", "", "no", ""));
        assertTrue(badEmail.getEmail() instanceof ValidationFailureReason.InvalidFormat);
        assertNull(badEmail.getPassword());

        RmcRegiterPayloadValidationResult.Invalid noPwd = (RmcRegiterPayloadValidationResult.Invalid)
                validator.validateRegiterPayload(form("a@b.com", "", "no", "", "no", ""));
        assertTrue(noPwd.getPassword() instanceof ValidationFailureReason.MissingCompulsoryField);

        RmcRegiterPayloadValidationResult.Invalid shortPwd = (RmcRegiterPayloadValidationResult.Invalid)
                validator.validateRegiterPayload(form("a@b.com", "abc", "no", "", "no", ""));
        assertEquals(4, ((ValidationFailureReason.TooShort) shortPwd.getPassword()).getMinimum());
    }
}
