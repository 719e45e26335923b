/*
 * Adds no fields; the response carries only what TempResponse itself defines.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespActRegister extends TempResponse {
}
