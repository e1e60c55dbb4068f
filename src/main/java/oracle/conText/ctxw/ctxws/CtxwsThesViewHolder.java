/*
 * Holds a CtxwsThesView reference for CORBA out and inout parameters, delegating reading, writing
 * and type lookup to CtxwsThesViewHelper.
 */
package oracle.conText.ctxw.ctxws;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class CtxwsThesViewHolder
        implements Streamable {
    public CtxwsThesView value;

    public CtxwsThesViewHolder() {
    }

    public CtxwsThesViewHolder(CtxwsThesView initial) {
        value = initial;
    }

    public void _read(InputStream istream) {
        value = CtxwsThesViewHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        CtxwsThesViewHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return CtxwsThesViewHelper.type();
    }

}
