// Stand-in for Fabric Loader's mixin part: the Mixin service that reads classes from the plain class path.
package launcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** Found by Mixin through META-INF/services; it is the only valid service when run by the agent. */
public class AgentMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    // Mixin allows a single transformer per JVM.
    private static IMixinTransformer transformer;

    /** The one Mixin transformer, made on first use (after MixinBootstrap.init has offered its factory). */
    public static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            AgentMixinService service = (AgentMixinService) MixinService.getService();
            transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        return transformer;
    }

    @Override
    public String getName() {
        return "IxneLin test agent";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    // Nothing but Mixin transforms classes here, and nothing tracks or audits them.
    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return Collections.emptyList();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return Collections.emptyList();
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return loader().getResourceAsStream(name);
    }

    @Override
    protected ILogger createLogger(String name) {
        return new StderrLogger(name);
    }

    // IClassProvider

    // Deprecated in the interface, but still abstract there.
    @Override
    @Deprecated
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, loader());
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader());
    }

    // IClassBytecodeProvider: classes are read as bytes, never loaded, since loading a target
    // class here would define it before the agent could transform it.

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        String resource = name.replace('.', '/') + ".class";
        try (InputStream in = loader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }

    private static ClassLoader loader() {
        return AgentMixinService.class.getClassLoader();
    }

    /** Mixin's default logger drops everything, hiding mixin errors; stdout would corrupt surefire's channel. */
    private static final class StderrLogger extends LoggerAdapterAbstract {
        StderrLogger(String name) {
            super(name);
        }

        @Override
        public String getType() {
            return "stderr";
        }

        @Override
        public void catching(Level level, Throwable t) {
            log(level, "Catching", t);
        }

        @Override
        public void log(Level level, String message, Object... params) {
            if (shown(level)) {
                FormattedMessage formatted = new FormattedMessage(message, params);
                print(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
            }
        }

        @Override
        public void log(Level level, String message, Throwable t) {
            if (shown(level)) {
                print(level, message, t);
            }
        }

        @Override
        public <T extends Throwable> T throwing(T t) {
            log(Level.WARN, "Throwing", t);
            return t;
        }

        // Level's constants run from FATAL down to TRACE.
        private static boolean shown(Level level) {
            return level.ordinal() <= Level.WARN.ordinal();
        }

        private void print(Level level, String message, Throwable t) {
            String line = "[" + getId() + "/" + level + "] " + message;
            System.err.println(line);
            if (t != null) {
                t.printStackTrace();
            }
            // audit() and non-required configs only log their errors, so tests see them here.
            if (level.ordinal() <= Level.ERROR.ordinal()) {
                MixinAgent.recordFailure(new IllegalStateException(line, t));
            }
        }
    }
}
