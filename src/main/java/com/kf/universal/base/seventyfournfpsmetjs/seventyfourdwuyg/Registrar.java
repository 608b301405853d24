package com.kf.universal.base.seventyfournfpsmetjs.seventyfourdwuyg;

import com.kf.universal.base.web.seventyfourdwuyg_2;

/**
 * Receives a handler to register with.
 */
public interface Registrar {
    void register(seventyfourdwuyg_2 handler);
}
