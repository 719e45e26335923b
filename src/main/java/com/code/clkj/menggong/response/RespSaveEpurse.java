/*
 * Adds no fields; the response carries only what TempResponse defines.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespSaveEpurse extends TempResponse {
}
