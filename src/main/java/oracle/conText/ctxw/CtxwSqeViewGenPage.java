package oracle.conText.ctxw;

import java.awt.BorderLayout;

import oracle.conText.ctxw.ctxws.CtxwsSqeView;
import oracle.conText.ctxw.ctxws.CtxwsSqeViewHelper;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * CtxwSqeViewGenPage
 *
 * The first and only page for displaying, upon creation or upon modification,
 * the attributes related to the saved query object.
 **/

public class CtxwSqeViewGenPage extends CtxwDBPropertyPage
{
    private ImageCanvas         image;

    private LWLabel             sqeLabel;
    private LWTextField         sqeName;

    private LWLabel             schemaLabel;
    private LWChoice            schemaChoice;

    private LWLabel             queryLabel;
    private LWTextArea          queryText;

    /**
     * Backend saved-query object; setObject replaces it.
     */
    private CtxwsSqeView      obj;
    private CtxwSchemaSQLList sqlList;

    public CtxwSqeViewGenPage(CtxwsSqeView person)
    {
        super(msgBundle.getMessage("4002", false));

        this.obj = person;
        // With reinit on apply, initializePage runs again after Apply, so the fields show the
        // stored values.
        setReinitOnApply(true); // so VTO can "initializePage" contents
    }

    public void setObject(VboObject person)
    {
        VxxtTRACE.out("Entering CtxwSqeViewGenPage.setObject()", 5);
        // The object passed in must narrow to CtxwsSqeView.
        this.obj =  CtxwsSqeViewHelper.narrow(person);
    }

    protected VboObject getObject()
    {
        VxxtTRACE.out("Entering CtxwSqeViewGenPage.getObject()", 5);
        return  obj;
    }

    protected void onCreatePage()
    {
        VxxtTRACE.out("Entering CtxwSqeViewGenPage.onCreatePage()", 5);

        obj.isCreating();
        EwtComponent        top;
        EwtContainer        bottom;
        CtxwGridPanel       gridPanel;
        VxxnImage           vpi;
        String              sqeLabelText;
        String              schemaLabelText;
        String              queryLabelText;

        addComponentListener(this);
        setLayout(new BorderLayout());
        setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));

        // top with image and table
        top = new EwtComponent();
        top.setLayout(new BorderLayout(10, 10));
        top.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));

        // table
        gridPanel = new CtxwGridPanel(2, 2); // col 0: label col1: field
        // Image document
        vpi = new VxxnImage(getImageLoader(),"Ctxw");
        vpi.setPackage("oracle.conText.ctxw.resources");
        image = new ImageCanvas((vpi.getImage("4003")));
        // SQE object
        sqeLabelText = msgBundle.getMessage("4005", false);
        sqeLabel = new LWLabel(sqeLabelText, 1);
        gridPanel.addLabel(sqeLabel);
        sqeName = new LWTextField(); // created with editable state
        sqeName.addFocusListener(this);
        sqeName.addTextListener(this);
        sqeLabel.setLabelFor(sqeName);
        gridPanel.addComp(sqeName, 2);
        // schema name
        schemaLabelText = msgBundle.getMessage("4004", false);
        schemaLabel = new LWLabel(schemaLabelText, 1);
        gridPanel.addLabel(schemaLabel);
        schemaChoice = new LWChoice(); // created with editable state
        schemaChoice.addItemListener(this);
        schemaLabel.setLabelFor(schemaChoice);
        gridPanel.addComp(schemaChoice, 2);

        // bottom with query text
        bottom = new EwtContainer();
        bottom.setLayout(new BorderLayout(1, 1));

        queryLabelText = msgBundle.getMessage("4502", false);
        queryLabel = new LWLabel(queryLabelText, 1);
        queryText = new LWTextArea(); // created with editable state
        queryText.addFocusListener(this);
        queryText.addTextListener(this);
        queryLabel.setLabelFor(queryText);

        bottom.add("North", queryLabel);
        // The query text scrolls because it can exceed the page height.
        bottom.add("Center", new ScrollBox(queryText, 0, 0));
        // assemble components
        top.add("West", image);
        top.add("Center", gridPanel);
        add("North", top);
        add("Center", bottom);
    }

    /**
     * initializePage()
     * This function is called when the content of the page needs to be
     * initialized.  The member variable and gui should be updated using
     * the information from the Distributed Object. Note: this method is
     * called when the page changes to the selected state the first time.
     * This method will also be called when the user pushes apply if the
     * setReinitOnApply function was specified
     *
     * Preparing for the population of choice items, first determining the user
     * type
     */
    protected void initializePage() throws VtoException
    {
        super.initializePage();
        try
        {
            // The name field and schema choice are editable only for a new object or in ASM mode.
            boolean isCreatMode = obj.isCreating() || isASMMode();

            // init must run before any attribute is read.
            obj.init(1);
            // Rebuilt on every initialization from the current user type, before populateChoice,
            // so getSQLList already returns the matching list.
            sqlList = new CtxwSchemaSQLList(obj.getUserType());
            sqeName.setText(obj.getObjectName());
            sqeName.setEnabled(isCreatMode);

            String proposedName = obj.getSchemaName();
            // During creation, only CTXSYS gets the object's schema proposed; other users get no
            // proposed schema.
            if (isCreatMode && obj.getUserType()!=CtxwSession.USER_CTXSYS)
                proposedName = null;

            populateChoice(schemaChoice, proposedName,
                                    "CtxwSchemaList", null, isCreatMode);
            queryText.setText(obj.getQueryText());

        }
        catch (VboInitFailureException vife)
        {
            // An init failure aborts initialization. Insufficient init is only logged, and help
            // and focus are still set.
            throw  new VtoException(vife.reason);
        }
        catch (VboInsufficientInitException viie)
        {
            System.out.println("Exception: CtxwSqeViewGenPage.initializePage: "
                               + viie.getMessage());
            viie.printStackTrace();
        }

        setHelpBook("ctxw");
        setHelpTopic("ctxwSqeGenPage");

        setInitialFocus();
    }


    protected VdbSQLList getSQLList()
    {
        return sqlList;
    }

    public void setInitialFocus()
    {
        // Focus is requested only while creating. sqeName is null until onCreatePage has run.
        if (obj.isCreating() && sqeName != null)
            sqeName.requestFocus();
    }


    protected void updateRemoteObject(Object eventSource)
    {
        try
        {
            // store the object name
            if (eventSource == sqeName)
            {
                obj.setObjectName(sqeName.getText());
                setModified(true, true);
                return;
            }

            // store the query text
            if (eventSource == queryText)
            {
                obj.setQueryText(queryText.getText());
                setModified(true, true);
                return;
            }

            // Events from any other component change nothing.
            if (eventSource != schemaChoice)
                return;

            // store the selected schema if it changed
            String schemaName = schemaChoice.getSelectedItem();

            // Reselecting the current schema does not mark the page modified.
            if (schemaName != null &&
                    schemaName.equals(obj.getSchemaName()))
                return;

            // A null selection is stored as an empty string.
            obj.setSchemaName(schemaName == null ? "" : schemaName);
            setModified(true, true);
        }
        catch (VboInsufficientInitException ex)
        {
            System.out.println("CtxwSqeViewGenPage exception: " + ex.getMessage());
            ex.printStackTrace();
        };
    }

    /**
     * Static, so it is ready before the constructor passes a message to super.
     */
    static private MessageBundle msgBundle;

    static
    {
        msgBundle = new MessageBundle("Ctxw");
        msgBundle.setPackage("oracle.conText.ctxw.resources");
    }
}
