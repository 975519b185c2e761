/*
 * Unit checks of LoginValidator. Each validate method returns either a Valid or an Invalid
 * variant, and the Invalid variant exposes one getter per field holding a ValidationFailureReason,
 * or null for a field it does not report. The tests fix the order of the checks: emptiness comes
 * before format, registration reports only its first failing field, and a password change looks at
 * the code before the passwords and then at the confirmation.
 */
package com.caldavia.android_builder.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldavia.android_builder.modules.login.bussiness.ChangePwdPayload;
import com.caldavia.android_builder.modules.login.bussiness.ChangePwdValidationResult;
import com.caldavia.android_builder.modules.login.bussiness.LoginValidator;
import com.caldavia.android_builder.modules.login.bussiness.RegisterCustomerPayload;
import com.caldavia.android_builder.modules.login.bussiness.RegiterPayloadValidationResult;
import com.caldavia.android_builder.modules.login.bussiness.StringValidationResult;
import com.caldavia.android_builder.modules.login.bussiness.UserCredentialsValidationResult;
import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason;
import com.caldavia.android_builder.modules.login.pojos.UserCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginValidatorTest {
  private final LoginValidator validator = new LoginValidator();

  @Test
  public void emailMustBePresentAndWellFormed() {
    // An empty string is reported as a missing field rather than a bad format, so the presence
    // check runs first.
    StringValidationResult empty = validator.validateEmail("");
    assertTrue(((StringValidationResult.Invalid) empty).getReason() instanceof ValidationFailureReason.MissingCompulsoryField);
    StringValidationResult bad = validator.validateEmail("user.example.com");
    assertTrue(((StringValidationResult.Invalid) bad).getReason() instanceof ValidationFailureReason.InvalidFormat);
    assertTrue(validator.validateEmail("user@example.com") instanceof StringValidationResult.Valid);
  }

  @Test
  public void credentialsNeedAPasswordOfFourCharacters() {
    // "abc" has three characters, one below the minimum of 4; the email is valid, so its slot is
    // null.
    UserCredentialsValidationResult.Invalid shortPwd = (UserCredentialsValidationResult.Invalid)
        validator.validate(new UserCredentials("user@example.com", "abc"));
    assertNull(shortPwd.getEmail());
    assertEquals(4, ((ValidationFailureReason.TooShort) shortPwd.getPwd()).getMinimum());
    // Exactly four characters passes, which makes the minimum inclusive.
    assertTrue(validator.validate(new UserCredentials("user@example.com", "abcd"))
        instanceof UserCredentialsValidationResult.Valid);
  }

  @Test
  public void registerReportsTheFirstFailingFieldOnly() {
    // All three fields are bad here ("nope" has no '@', "ab" is short and "cd" differs from it),
    // yet only the email is reported.
    RegiterPayloadValidationResult.Invalid badEmail = (RegiterPayloadValidationResult.Invalid)
        validator.validateRegiterPayload(new RegisterCustomerPayload(1, "nope", "ab", "cd"));
    assertTrue(badEmail.getEmail() instanceof ValidationFailureReason.InvalidFormat);
    assertNull(badEmail.getPwd());
    assertNull(badEmail.getPwdConfirm());

    RegiterPayloadValidationResult.Invalid mismatch = (RegiterPayloadValidationResult.Invalid)
        validator.validateRegiterPayload(new RegisterCustomerPayload(1, "user@example.com", "secret", "Secret"));
    assertTrue(mismatch.getPwdConfirm() instanceof ValidationFailureReason.PwdMismatch);
    assertTrue(validator.validateRegiterPayload(new RegisterCustomerPayload(1, "user@example.com", "secret", "secret"))
        instanceof RegiterPayloadValidationResult.Valid);
  }

  @Test
  public void changePwdChecksTheCodeBeforeThePasswordsAndThenTheConfirmation() {
    // The passwords are short and mismatched, but with the code empty only the code slot is
    // filled.
    ChangePwdValidationResult.Invalid noCode = (ChangePwdValidationResult.Invalid)
        validator.validateChangePwd(new ChangePwdPayload("user@example.com", "ab", "cd", "", 1));
    assertTrue(noCode.getCode() instanceof ValidationFailureReason.MissingCompulsoryField);
    assertNull(noCode.getPwd());

    ChangePwdValidationResult.Invalid mismatch = (ChangePwdValidationResult.Invalid)
        validator.validateChangePwd(new ChangePwdPayload("user@example.com", "secret", "secreT", "1234", 1));
    assertTrue(mismatch.getPwdConfirmation() instanceof ValidationFailureReason.PwdMismatch);
    assertNull(mismatch.getCode());
  }
}
