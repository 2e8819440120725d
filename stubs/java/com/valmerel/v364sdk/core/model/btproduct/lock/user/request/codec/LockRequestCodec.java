// Stand-in for the door-lock vendor SDK's lock request encoder (not available from any registry).
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRequest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Request body: each field as one length byte and its ASCII text, in the order mobile UID, random value,
 * credential id, then the parameter when there is one. The command byte goes in front when it is sent.
 */
public class LockRequestCodec {

    public byte[] encode(LockRequest request) throws LockCodecException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String[] fields = {request.getMobileUID().getValue(), request.getRandomValue().getValue(),
                request.getCredentialId().getValue(), request.getParameter()};
        for (String field : fields) {
            if (field == null)
                continue;
            byte[] bytes = field.getBytes(StandardCharsets.US_ASCII);
            if (bytes.length > 0xFF)
                throw new LockCodecException("Request field longer than 255 bytes");
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
